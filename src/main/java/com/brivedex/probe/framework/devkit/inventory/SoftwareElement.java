/*
 * Models running software as a direct Element subclass. addInstance creates it under the
 * "Software" element definition and hands it to the dataset, buildCtdEntity fills ctdObject using
 * the "CtdRunningSoftware" class name, and the getters narrow the inherited entity to
 * CtdRunningSoftware.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdRunningSoftware;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class SoftwareElement extends Element {

	public static SoftwareElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
		SoftwareElement ele = new SoftwareElement(ElementDef.Factory.defineElementType("Software"), entityId, nameLabel, parents);
		ds.addItem(ele);
		return ele;
	}

	protected SoftwareElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
		super(itemDef, entityId, nameLabel, parents);
	}

	@Override
    protected void buildCtdEntity() throws NimException {
		checkCtdBuilderIsInitialized();
		ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdRunningSoftware");
    }

	@Override
    public CtdRunningSoftware getCtdEntity() {
		// Casts whatever the superclass holds; null passes through, and a stored object that is
		// not a CtdRunningSoftware raises ClassCastException here.
		return (CtdRunningSoftware)super.getCtdEntity();
	}

	@Override
    public CtdRunningSoftware getOrBuildCtdEntity() throws NimException {
		return (CtdRunningSoftware)super.getOrBuildCtdEntity();
	}

}
