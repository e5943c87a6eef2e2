/*
 * Creates inventory elements of the File type and maps each one to a CtdFile entity. addInstance
 * builds the element and registers it in the dataset. buildCtdEntity later asks the CTD builder
 * for an element of class "CtdFile" and stores it in the inherited ctdObject field, and both
 * getters cast that stored result to CtdFile.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdFile;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class FileElement extends Element {

    public static FileElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel,
            Element... parents) throws NimException, InterruptedException {

        // A type definition is requested from the factory on every call, always with the fixed
        // type name "File".
        FileElement ele = new FileElement(ElementDef.Factory.defineElementType("File"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

   protected FileElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
       super(itemDef,entityId,nameLabel,parents);
   }

    @Override
    protected void buildCtdEntity() throws NimException {
        // The check runs before getCtdBuilder() so the builder is checked before it is used.
        checkCtdBuilderIsInitialized();
       ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdFile");
   }

    @Override
    public CtdFile getCtdEntity() {
       // The cast holds as long as ctdObject was built by buildCtdEntity above; any other object
       // stored there raises ClassCastException.
       return (CtdFile)super.getCtdEntity();
    }

    @Override
    public CtdFile getOrBuildCtdEntity() throws NimException {
        return (CtdFile) super.getOrBuildCtdEntity();
    }
}
