/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdVirtualSystem, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdVirtualSystem extends CtdComputerSystem {
    public CtdVirtualSystem(String id, String label) {
        super(id, label);
    }
}
