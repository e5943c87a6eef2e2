/*
 * Represents a folder node in the inventory tree and records whether the items under it count as
 * contained by its parent. addInstance builds one through the EntityId constructor and adds it to
 * the dataset. There are two constructor families: one keyed by an EntityId, and a deprecated one
 * that hands an id parent and a base string to Element in place of an EntityId.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

/**
 * Inventory folder.
 */
public class Folder extends Element {

    /**
     * Set once at construction: true through both public constructors, false when a subclass
     * passes false, as FolderView does.
     */
    public final boolean itemsAreContainedByParent;

    public static Folder addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element guiParent) throws NimException, InterruptedException {

        Folder ele = new Folder(entityId, nameLabel, guiParent);
        ds.addItem(ele);
        return ele;
    }

    /**
     * Only the public constructors clear isComponent; the protected ones leave whatever value
     * Element gives it.
     */
    public Folder(EntityId id, String name, Element parent) {
        this(id, name, parent, true);
        isComponent = false;
    }

    protected Folder(EntityId id, String name, Element parent, boolean itemsAreContainedByParent) {
        // Folders use defineItemType("FOLDER"), whereas the element classes use defineElementType.
        super(
                ElementDef.Factory.defineItemType("FOLDER"),            // itemDef
                id,
                name,
                parent
        );

        this.itemsAreContainedByParent = itemsAreContainedByParent;
    }

    /**
     * Works like the EntityId constructor, but passes idParent and idBaseStr to Element instead of
     * a ready EntityId.
     */
    @Deprecated
    public Folder(Element idParent, String idBaseStr, String name, Element parent) {
        this(idParent, idBaseStr, name, parent, true);
        isComponent = false;
    }

    @Deprecated
    public Folder(Element idParent, String idBaseStr, String name, Element parent, boolean itemsAreContainedByParent) {
        super(
                ElementDef.Factory.defineItemType("FOLDER"),            // itemDef
                idParent,
                idBaseStr,
                name,
                parent
        );

        this.itemsAreContainedByParent = itemsAreContainedByParent;
    }
}
