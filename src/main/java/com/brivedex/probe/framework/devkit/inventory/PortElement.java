/*
 * Models a hardware port backed by a CtdPort, and serves as the base for NetworkInterfaceElement.
 * addInstance uses the "Port" element type and adds the element to the dataset. buildCtdEntity
 * requests "CtdPort", and the getters narrow HardwareElement's CtdRunningHardware results, which
 * requires CtdPort to be a subtype of it. setCustomProperty fetches the entity and forwards the
 * name and value; if building fails, it logs and returns without throwing.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdPort;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class PortElement extends HardwareElement {

    public static PortElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

    PortElement ele = new PortElement(ElementDef.Factory.defineElementType("Port"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected PortElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef,entityId,nameLabel,parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // Subclasses override this with their own class-name string, so ctdObject may hold a
        // subtype of CtdPort.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdPort");
    }

    @Override
    public CtdPort getCtdEntity() {
        // The cast raises ClassCastException if ctdObject holds an object that is not a CtdPort.
        return (CtdPort) super.getCtdEntity();
    }

    @Override
    public CtdPort getOrBuildCtdEntity() throws NimException {
        return (CtdPort) super.getOrBuildCtdEntity();
    }

    /**
     * A NimException is logged without its cause and swallowed, and a null entity silently drops
     * the property.
     */
    public void setCustomProperty(String propertyName, Object propertyValue) {
        CtdPort ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdPort from PortElement");
            return;
        }

        if (ctdEle != null) {
            ctdEle.setCustomProperty(propertyName, propertyValue);
        }
    }
}
