/*
 * Cluster element type: a collection element whose CTD entity is built with the "CtdCluster"
 * class, so the getters can narrow it to CtdCluster. addInstance creates it under the "Cluster"
 * type definition and adds it to the dataset before returning it.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdCluster;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class ClusterElement extends CollectionElement {

    public static ClusterElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
        ClusterElement ele = new ClusterElement(ElementDef.Factory.defineElementType("Cluster"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected ClusterElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // Needs the shared CtdBuilder to be set on Element first; otherwise
        // checkCtdBuilderIsInitialized throws NimException and no entity is built.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdCluster");
    }

    @Override
    public CtdCluster getCtdEntity() {
        // The cast holds for entities made by buildCtdEntity above, which requests CtdCluster; an
        // entity of another class passed to setCtdEntity would fail here with ClassCastException.
        return (CtdCluster) super.getCtdEntity();
    }

    @Override
    public CtdCluster getOrBuildCtdEntity() throws NimException {
        return (CtdCluster) super.getOrBuildCtdEntity();
    }
}
