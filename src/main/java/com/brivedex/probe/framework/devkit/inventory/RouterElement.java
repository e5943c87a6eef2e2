/*
 * Models a router as an IPDeviceElement whose Ctd entity is built with the "CtdRouter" class name.
 * addInstance creates it under the "Router" element definition and passes it to the dataset, and
 * the overridden getters narrow the inherited Ctd entity to CtdRouter.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdRouter;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class RouterElement extends IPDeviceElement {

	public static RouterElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
		// Later calls get the already registered "Router" definition back, so all routers share
		// one ElementDef.
		RouterElement ele = new RouterElement(ElementDef.Factory.defineElementType("Router"), entityId, nameLabel, parents);
		ds.addItem(ele);
		return ele;
	}

	protected RouterElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
		super(itemDef, entityId, nameLabel, parents);
	}

	@Override
    protected void buildCtdEntity() throws NimException {
		checkCtdBuilderIsInitialized();
		ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdRouter");
    }

	@Override
    public CtdRouter getCtdEntity() {
		return (CtdRouter)super.getCtdEntity();
	}

	@Override
    public CtdRouter getOrBuildCtdEntity() throws NimException {
		return (CtdRouter)super.getOrBuildCtdEntity();
	}

}
