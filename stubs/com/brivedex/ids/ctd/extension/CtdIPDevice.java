/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdIPDevice (a device with an address), written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdIPDevice extends CtdElement {
    public CtdIPDevice(String id, String label) {
        super(id, label);
    }

    public void setPrimaryDnsName(String v) {
        setProperty("PrimaryDnsName", v);
    }

    public void setPrimaryRole(String v) {
        setProperty("PrimaryRole", v);
    }

    public void setPrimaryMacAddress(String v) {
        setProperty("PrimaryMacAddress", v);
    }

    public void setPrimaryIPV4Address(String v) {
        setProperty("PrimaryIPV4Address", v);
    }

    public void setPrimaryIPV4AddressWithDomain(String v) {
        setProperty("PrimaryIPV4AddressWithDomain", v);
    }

    public void setPrimaryIPV6Address(String v) {
        setProperty("PrimaryIPV6Address", v);
    }

    public void setPrimaryIPV6AddressWithDomain(String v) {
        setProperty("PrimaryIPV6AddressWithDomain", v);
    }

    public void setPrimaryWWName(String v) {
        setProperty("PrimaryWWName", v);
    }

    public void setModel(String v) {
        setProperty("Model", v);
    }

    public void setOrigin(String v) {
        setProperty("Origin", v);
    }

    public void setSysName(String v) {
        setProperty("SysName", v);
    }
}
