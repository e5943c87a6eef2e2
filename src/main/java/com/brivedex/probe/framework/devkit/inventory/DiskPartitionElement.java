/*
 * Disk partition element: a hardware element whose CTD entity is built with the "CtdDiskPartition"
 * class. addInstance defines the "DiskPartition" type, links the element under its parents and
 * adds it to the dataset; the overridden getters narrow the entity type for callers.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdDiskPartition;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class DiskPartitionElement extends HardwareElement {

    public static DiskPartitionElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
        DiskPartitionElement ele = new DiskPartitionElement(ElementDef.Factory.defineElementType("DiskPartition"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected DiskPartitionElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // The CTD class string is fixed here, so the type definition's own CTD class name is not
        // used for this element, unlike in the base Element build.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdDiskPartition");
    }

    @Override
    public CtdDiskPartition getCtdEntity() {
        return (CtdDiskPartition) super.getCtdEntity();
    }

    @Override
    public CtdDiskPartition getOrBuildCtdEntity() throws NimException {
        return (CtdDiskPartition) super.getOrBuildCtdEntity();
    }
}
