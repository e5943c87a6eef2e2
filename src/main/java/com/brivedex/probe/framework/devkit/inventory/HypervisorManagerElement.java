/*
 * Models a hypervisor manager as a kind of SoftwareElement whose CTD counterpart is a
 * CtdHypervisorManager. addInstance creates it with the "HypervisorManager" element type and
 * registers it in the dataset. buildCtdEntity overrides the inherited build step so that the
 * builder is asked for "CtdHypervisorManager". The getters then narrow the inherited results to
 * that type.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdHypervisorManager;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class HypervisorManagerElement extends SoftwareElement {

    public static HypervisorManagerElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        HypervisorManagerElement ele = new HypervisorManagerElement(ElementDef.Factory.defineElementType("HypervisorManager"),
                entityId, nameLabel, parents);

        ds.addItem(ele);
        return ele;
    }

    protected HypervisorManagerElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // Without this override, the inherited build step would pass a different class name, and
        // the narrowing casts below could fail.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdHypervisorManager");
    }

    @Override
    public CtdHypervisorManager getCtdEntity() {
        // Because this overrides an inherited getter, CtdHypervisorManager must be a subtype of
        // that getter's return type; the cast raises ClassCastException if ctdObject holds
        // anything else.
        return (CtdHypervisorManager) super.getCtdEntity();
    }

    @Override
    public CtdHypervisorManager getOrBuildCtdEntity() throws NimException {
        return (CtdHypervisorManager) super.getOrBuildCtdEntity();
    }
}
