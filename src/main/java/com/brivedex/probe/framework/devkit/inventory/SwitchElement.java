/*
 * Models a network switch as an IPDeviceElement, parallel to the router element but tied to the
 * "Switch" definition and the "CtdSwitch" class name.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdSwitch;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class SwitchElement extends IPDeviceElement {

	public static SwitchElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
		// defineElementType("Switch") also uses "Switch" as the monitor type name, and throws if
		// "Switch" was already defined with a different monitor type.
		SwitchElement ele = new SwitchElement(ElementDef.Factory.defineElementType("Switch"), entityId, nameLabel, parents);
		ds.addItem(ele);
		return ele;
	}

	protected SwitchElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
		super(itemDef, entityId, nameLabel, parents);
	}

	@Override
    protected void buildCtdEntity() throws NimException {
		checkCtdBuilderIsInitialized();
		ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdSwitch");
    }

	@Override
    public CtdSwitch getCtdEntity() {
		return (CtdSwitch)super.getCtdEntity();
	}

	@Override
    public CtdSwitch getOrBuildCtdEntity() throws NimException {
		// Delegates to the superclass and casts the result; a result that is not a CtdSwitch
		// raises ClassCastException.
		return (CtdSwitch)super.getOrBuildCtdEntity();
	}

}
