/*
 * Models a processor component whose CTD counterpart is a CtdProcessor. addInstance creates the
 * element with the "Processor" element type and adds it to the dataset. buildCtdEntity asks the
 * CTD builder for class "CtdProcessor" and stores the result in ctdObject. Both getters cast that
 * stored object to CtdProcessor.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdProcessor;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class ProcessorElement extends Element {

    public static ProcessorElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        // The element type is always "Processor"; any exception from ds.addItem propagates and no
        // element is returned.
        ProcessorElement ele = new ProcessorElement(ElementDef.Factory.defineElementType("Processor"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected ProcessorElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef,entityId,nameLabel,parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // The builder check runs before getCtdBuilder(), so the builder is checked before it is
        // used.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdProcessor");
    }

    @Override
    public CtdProcessor getCtdEntity() {
        // The cast raises ClassCastException if ctdObject holds anything other than a
        // CtdProcessor.
        return (CtdProcessor) super.getCtdEntity();
    }

    @Override
    public CtdProcessor getOrBuildCtdEntity() throws NimException {
        return (CtdProcessor) super.getOrBuildCtdEntity();
    }
}
