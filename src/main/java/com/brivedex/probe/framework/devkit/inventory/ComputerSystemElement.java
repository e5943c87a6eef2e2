/*
 * Computer-system element: an IP device element whose CTD entity uses the "CtdComputerSystem"
 * class. Besides the usual addInstance factory and narrowed getters, it has setters that build the
 * entity on demand and write the host name or OS type straight into it. These values therefore
 * live on the CTD entity, not in the metric map.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

public class ComputerSystemElement extends IPDeviceElement {

    public static ComputerSystemElement addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... parents) throws NimException, InterruptedException {
        ComputerSystemElement ele = new ComputerSystemElement(ElementDef.Factory.defineElementType("ComputerSystem"), entityId, nameLabel, parents);
        ds.addItem(ele);
        return ele;
    }

    protected ComputerSystemElement(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        super(itemDef, entityId, nameLabel, parents);
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), "CtdComputerSystem");
    }

    @Override
    public CtdComputerSystem getCtdEntity() {
        return (CtdComputerSystem) super.getCtdEntity();
    }

    @Override
    public CtdComputerSystem getOrBuildCtdEntity() throws NimException {
        return (CtdComputerSystem) super.getOrBuildCtdEntity();
    }

    public void setComputerName(String hostLabel) {
        CtdComputerSystem ctdEle = null;
        try {
            // Because the entity is built on demand, calling this before the CtdBuilder is set
            // logs an error and drops the name instead of throwing.
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdComputerSystem from ComputerSystemElement");
            return;
        }
        // Guards against the builder producing no entity, in which case the value is skipped
        // without a log entry.
        if (ctdEle != null) {
            ctdEle.setComputerName(hostLabel);
        }
    }

    /**
     * Same build-on-demand and error handling as setComputerName, writing the OS type instead.
     */
    public void setPrimaryOSType(String os) {
        CtdComputerSystem ctdEle = null;
        try {
            ctdEle = getOrBuildCtdEntity();
        } catch (NimException e) {
            Log.error("Unable to generate CtdComputerSystem from ComputerSystemElement");
            return;
        }
        if (ctdEle != null) {
            ctdEle.setPrimaryOSType(os);
        }
    }
}
