/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdRouter, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdRouter extends CtdIPDevice {
    public CtdRouter(String id, String label) {
        super(id, label);
    }
}
