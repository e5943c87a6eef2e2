/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdNetworkInterface, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdNetworkInterface extends CtdPort {
    public CtdNetworkInterface(String id, String label) {
        super(id, label);
    }

    public void setIfIndex(String v) {
        setProperty("IfIndex", v);
    }

    public void setIfType(String v) {
        setProperty("IfType", v);
    }

    public void setInstanceName(String v) {
        setProperty("InstanceName", v);
    }

    public void setNamedAliases(String v) {
        setProperty("NamedAliases", v);
    }

    public void setNomSpeedInBitsPerSec(double v) {
        setProperty("NomSpeedInBitsPerSec", v);
    }
}
