/*
 * Generic grouping element whose CTD entity is built with the "CtdGroup" class; it is also the
 * base class of the cluster element. addInstance defines the "Collection" type, links the new
 * element under the given parents and adds it to the dataset.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdGroup;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class CollectionElement extends Element {

    /**
     * The element is linked to its parents during construction, before the dataset add, so a
     * failing addItem still leaves the parent relationships in place.
     */
    public static CollectionElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
        CollectionElement ele = new CollectionElement(ElementDef.Factory.defineElementType("Collection"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected CollectionElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdGroup");
    }

    @Override
    public CtdGroup getCtdEntity() {
        // The cast is valid for entities made by buildCtdEntity here; subclasses that build
        // another CTD class override these getters with their own narrowing.
        return (CtdGroup) super.getCtdEntity();
    }

    @Override
    public CtdGroup getOrBuildCtdEntity() throws NimException {
        return (CtdGroup) super.getOrBuildCtdEntity();
    }
}
