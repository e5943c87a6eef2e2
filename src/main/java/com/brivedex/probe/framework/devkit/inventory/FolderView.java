/*
 * A Folder variant whose itemsAreContainedByParent is false: both constructors pass false to the
 * protected Folder constructors. addInstance builds one and adds it to the dataset.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

@Deprecated
public class FolderView extends Folder {

    public static FolderView addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element guiParent) throws NimException, InterruptedException {

        FolderView ele = new FolderView(entityId, nameLabel, guiParent);
        ds.addItem(ele);
        return ele;
    }

    /**
     * This goes through the protected Folder constructor, so isComponent is not cleared here the
     * way it is for a plain Folder.
     */
    public FolderView(EntityId id, String name, Element parent) {
        super(id, name, parent, false);
    }

    @Deprecated
    public FolderView(Element idParent, String idBaseStr, String name, Element parent) {
        super(
                idParent,
                idBaseStr,
                name,
                parent,
                false
        );
    }
}
