/* Stand-in for the SDK enum com.brivedex.ids.ctd.ui.types.CtdTreeIconType, written from this project's calls. */
package com.brivedex.ids.ctd.ui.types;

public enum CtdTreeIconType {
    NO_ICON, VM_POOL, SERVER, VM_ACTIVE, DATASTORE, MEMORY, HARDDISK, DATACENTER, NETWORK, INTERFACE, CPU;

    /** The constant of that name, or NO_ICON for an unknown one. */
    public static CtdTreeIconType getEnum(String name) {
        for (CtdTreeIconType t : values()) {
            if (t.name().equals(name)) {
                return t;
            }
        }
        return NO_ICON;
    }
}
