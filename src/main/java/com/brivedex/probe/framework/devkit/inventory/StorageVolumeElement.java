/*
 * Models a storage volume as a HardwareElement. addInstance registers or reuses the
 * "StorageVolume" element definition, builds the element from the given id, label and parents, and
 * passes it to the dataset before returning it; buildCtdEntity uses the "CtdStorageVolume" class
 * name, and both getters cast the inherited entity to that type.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdStorageVolume;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class StorageVolumeElement extends HardwareElement {

	public static StorageVolumeElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
		StorageVolumeElement ele = new StorageVolumeElement(ElementDef.Factory.defineElementType("StorageVolume"), entityId, nameLabel, parents);
		ds.addItem(ele);
		return ele;
	}

	protected StorageVolumeElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
		super(itemDef, entityId, nameLabel, parents);
	}

	@Override
    protected void buildCtdEntity() throws NimException {
		checkCtdBuilderIsInitialized();
		// The id goes in as its string form, with its parts joined by "::", so parts disk1 and
		// vol0 give "disk1::vol0".
		ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdStorageVolume");
    }

	@Override
    public CtdStorageVolume getCtdEntity() {
		return (CtdStorageVolume)super.getCtdEntity();
	}

	@Override
    public CtdStorageVolume getOrBuildCtdEntity() throws NimException {
		return (CtdStorageVolume)super.getOrBuildCtdEntity();
	}

}
