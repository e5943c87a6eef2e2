/*
 * Models an IP-addressed device and offers setters that write its attributes onto the matching
 * CtdIPDevice. addInstance creates the element with the "IPDevice" type and adds it to the
 * dataset. Each setter follows one pattern: it fetches the CTD entity through getOrBuildCtdEntity,
 * then calls the setter of the same name on it. A NimException is logged and swallowed, so the
 * value is dropped and the caller sees no error. A null entity likewise makes the setter do
 * nothing.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdIPDevice;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class IPDeviceElement extends Element {

    public static IPDeviceElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        IPDeviceElement ele = new IPDeviceElement(ElementDef.Factory.defineElementType("IPDevice"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected IPDeviceElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // "CtdIPDevice" is the class-name string passed to the builder; it must match the type the
        // getters below cast to.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdIPDevice");
    }

    @Override
    public CtdIPDevice getCtdEntity() {
        // The cast raises ClassCastException if ctdObject holds an object that is not a
        // CtdIPDevice.
        return (CtdIPDevice) super.getCtdEntity();
    }

    @Override
    public CtdIPDevice getOrBuildCtdEntity() throws NimException {
        return (CtdIPDevice) super.getOrBuildCtdEntity();
    }

    /**
     * On a build failure, the only record that the host label was lost is the log line.
     */
    public void setPrimaryDnsName(String hostLabel) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            // The message omits the exception, so the cause of the NimException is not logged
            // here.
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        // If getOrBuildCtdEntity returns null, the value is skipped without any log entry.
        if (ctdEle != null) {
            ctdEle.setPrimaryDnsName(hostLabel);
        }
    }

    public void setPrimaryRole(String role) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryRole(role);
        }
    }

    public void setPrimaryMacAddress(String mac) {
        CtdIPDevice ctdEle = null;

        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryMacAddress(mac);
        }
    }

    /**
     * The IPv4 and IPv6 values, each with and without a domain, go to four separate CtdIPDevice
     * setters; none of them is parsed or validated here.
     */
    public void setPrimaryIPV4Address(String ipv4Addr) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryIPV4Address(ipv4Addr);
        }
    }

    public void setPrimaryIPV4AddressWithDomain(String ipv4AddrWithDomain) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryIPV4AddressWithDomain(ipv4AddrWithDomain);
        }
    }

    public void setPrimaryIPV6Address(String ipv6Addr) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryIPV6Address(ipv6Addr);
        }
    }

    public void setPrimaryIPV6AddressWithDomain(String ipv6AddrWithDomain) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryIPV6AddressWithDomain(ipv6AddrWithDomain);
        }
    }

    public void setPrimaryWWName(String wwName) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setPrimaryWWName(wwName);
        }
    }

    /**
     * Model, description, origin and sysName are forwarded unchanged, each through its own fresh
     * call to getOrBuildCtdEntity.
     */
    public void setModel(String model) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setModel(model);
        }
    }

    public void setDescription(String description) {
        CtdIPDevice ctdEle = null;

        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setDescription(description);
        }
    }

    public void setOrigin(String origin) {
        // Unlike the earlier setters, ctdEle gets no initial null here; the try either assigns it
        // or returns, which satisfies Java's definite-assignment rule.
        CtdIPDevice ctdEle;

        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setOrigin(origin);
        }
    }

    public void setSysName(String sysName) {
        CtdIPDevice ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setSysName(sysName);
        }
    }

    /**
     * The value is passed on as an Object without conversion, so its runtime type is whatever the
     * caller supplies; a NimException again drops it after logging.
     */
    public void setCustomProperty(String propertyName, Object propertyValue) {
        CtdIPDevice ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdIPDevice from IPDeviceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setCustomProperty(propertyName, propertyValue);
        }
    }
}
