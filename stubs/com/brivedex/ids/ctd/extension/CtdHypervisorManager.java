/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdHypervisorManager, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdHypervisorManager extends CtdRunningSoftware {
    public CtdHypervisorManager(String id, String label) {
        super(id, label);
    }
}
