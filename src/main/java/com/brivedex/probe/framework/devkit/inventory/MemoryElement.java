/*
 * Models a memory component whose CTD counterpart is a CtdMemory. addInstance creates the element
 * with the "Memory" element type and adds it to the dataset. buildCtdEntity asks the CTD builder
 * for class "CtdMemory" and stores the result in ctdObject. Both getters cast that stored object
 * to CtdMemory.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdMemory;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class MemoryElement extends Element {

    public static MemoryElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        // The element type is always "Memory"; the protected constructor accepts any definition.
        MemoryElement ele = new MemoryElement(ElementDef.Factory.defineElementType("Memory"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected MemoryElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
       super(itemDef,entityId,nameLabel,parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // The builder check runs first, so the builder is checked before it is used.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdMemory");
    }

    @Override
    public CtdMemory getCtdEntity() {
        // The cast raises ClassCastException if ctdObject holds anything other than a CtdMemory.
        return (CtdMemory) super.getCtdEntity();
    }

    @Override
    public CtdMemory getOrBuildCtdEntity() throws NimException {
        return (CtdMemory) super.getOrBuildCtdEntity();
    }
}
