/*
 * Models a network interface as a specialised port, backed by a CtdNetworkInterface. addInstance
 * uses the "Interface" element type and adds the element to the dataset. buildCtdEntity overrides
 * PortElement's version so that the builder produces "CtdNetworkInterface", and the getters narrow
 * PortElement's CtdPort results further. Every setter fetches the entity and forwards the value
 * unchanged. On a NimException it logs and returns, and on a null entity it does nothing.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdNetworkInterface;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class NetworkInterfaceElement extends PortElement {

    public static NetworkInterfaceElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        // The type name "Interface" and the class-name string "CtdNetworkInterface" used when
        // building are separate arguments; changing one does not change the other.
        NetworkInterfaceElement ele = new NetworkInterfaceElement(ElementDef.Factory.defineElementType("Interface"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected NetworkInterfaceElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef,entityId,nameLabel,parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // Replacing PortElement's build step matters: without it, the inherited version would pass
        // "CtdPort" to the builder instead.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdNetworkInterface");
    }

    @Override
    public CtdNetworkInterface getCtdEntity() {
        // The covariant return type requires CtdNetworkInterface to be a subtype of CtdPort; the
        // cast fails if ctdObject holds anything else.
        return (CtdNetworkInterface) super.getCtdEntity();
    }

    @Override
    public CtdNetworkInterface getOrBuildCtdEntity() throws NimException {
        return (CtdNetworkInterface) super.getOrBuildCtdEntity();
    }

    /**
     * The index is taken as a String and forwarded without parsing; the description, type,
     * instance name and alias setters below do the same with their values.
     */
    public void setIfIndex(String ifIndex) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            // Only this message is logged; the exception is discarded and the value is lost.
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setIfIndex(ifIndex);
        }
    }

    public void setDescription(String description) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setDescription(description);
        }
    }

    public void setIfType(String ifType) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setIfType(ifType);
        }
    }

    public void setInstanceName(String instanceName) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setInstanceName(instanceName);
        }
    }

    public void setNamedAliases(String ifAlias) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setNamedAliases(ifAlias);
        }
    }

    /**
     * The speed is a double in bits per second, for example 1.0e9 for a 1 Gbit/s link, and is
     * forwarded without any range check.
     */
    public void setNomSpeedInBitsPerSec(double speed) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setNomSpeedInBitsPerSec(speed);
        }
    }

    /**
     * Behaves like PortElement's version; only the log text and the local variable type differ.
     */
    @Override
    public void setCustomProperty(String propertyName, Object propertyValue) {
        CtdNetworkInterface ctdEle;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdNetworkInterface from NetworkInterfaceElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setCustomProperty(propertyName, propertyValue);
        }
    }
}
