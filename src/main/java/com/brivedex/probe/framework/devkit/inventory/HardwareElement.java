/*
 * Models a hardware item whose CTD counterpart is a CtdRunningHardware. addInstance creates it
 * with the "Hardware" element type and adds it to the dataset. buildCtdEntity fills ctdObject
 * through the builder, and the getters narrow the result. PortElement extends this class and
 * replaces the build step, so the casts here also receive its CtdPort objects.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdRunningHardware;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class HardwareElement extends Element {

    public static HardwareElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        // The element type is always "Hardware"; subclasses pass their own type definition through
        // the protected constructor instead.
        HardwareElement ele = new HardwareElement(ElementDef.Factory.defineElementType("Hardware"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected HardwareElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // Subclasses override this with their own class-name string, so ctdObject may hold a
        // subtype of CtdRunningHardware.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdRunningHardware");
    }

    @Override
    public CtdRunningHardware getCtdEntity() {
        // The cast fails with ClassCastException if ctdObject holds an object that is not a
        // CtdRunningHardware.
        return (CtdRunningHardware) super.getCtdEntity();
    }

    @Override
    public CtdRunningHardware getOrBuildCtdEntity() throws NimException {
        return (CtdRunningHardware) super.getOrBuildCtdEntity();
    }
}
