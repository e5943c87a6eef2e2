/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdPort, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdPort extends CtdRunningHardware {
    public CtdPort(String id, String label) {
        super(id, label);
    }
}
