/*
 * Models a virtual system as a kind of ComputerSystemElement. addInstance creates it under the
 * "VirtualSystem" element definition and passes it to the dataset, while buildCtdEntity stores a
 * Ctd element built with the "CtdVirtualSystem" class name in ctdObject for the narrowing getters
 * to return.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdVirtualSystem;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class VirtualSystemElement extends ComputerSystemElement {

	public static VirtualSystemElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
		VirtualSystemElement ele = new VirtualSystemElement(ElementDef.Factory.defineElementType("VirtualSystem"), entityId, nameLabel, parents);
		ds.addItem(ele);
		return ele;
	}

	protected VirtualSystemElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
		super(itemDef, entityId, nameLabel, parents);
	}

	@Override
    protected void buildCtdEntity() throws NimException {
		checkCtdBuilderIsInitialized();
		// The type name comes from eleDef, which addInstance sets to the "VirtualSystem"
		// definition, while the last argument names the Ctd class.
		ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdVirtualSystem");
    }

	@Override
    public CtdVirtualSystem getCtdEntity() {
		return (CtdVirtualSystem)super.getCtdEntity();
	}

	@Override
    public CtdVirtualSystem getOrBuildCtdEntity() throws NimException {
		return (CtdVirtualSystem)super.getOrBuildCtdEntity();
	}

}
