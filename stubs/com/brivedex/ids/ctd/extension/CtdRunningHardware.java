/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdRunningHardware, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdRunningHardware extends CtdElement {
    public CtdRunningHardware(String id, String label) {
        super(id, label);
    }
}
