/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdSwitch, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdSwitch extends CtdIPDevice {
    public CtdSwitch(String id, String label) {
        super(id, label);
    }
}
