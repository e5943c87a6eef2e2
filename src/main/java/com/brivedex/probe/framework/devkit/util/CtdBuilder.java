package com.brivedex.probe.framework.devkit.util;

import com.brivedex.ids.ctd.base.CtdElement;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.ids.ctd.extension.CtdElementFactory;
import com.brivedex.ids.ctd.extension.CtdIPDevice;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;

/** 
 * CtdBuilder is a factory that produces CtdEntity objects and
 * guarantees that the same CtdEntity is not created twice with the same id.
 */
public class CtdBuilder {

    private static final String UNKNOWN = "UNKNOWN";
    final private GraphHelper gHelper;
    final private String probeId;
    final private String probeHub;
    final private String probeDomain;

    /**
     * The probe id, domain and origin are read once here and are used only when a computer system
     * is built.
     */
    public CtdBuilder( GraphHelper gHelper ) {
        this.gHelper = gHelper;
        this.probeId = gHelper.getIDSProbe().getId();
        this.probeDomain = gHelper.getIDSProbe().getDomain();
        this.probeHub = gHelper.getIDSProbe().getOrigin();
    }

    /**
     * Sets the MD5 based DeviceId property and the probe origin on the device.
     * @param dev the device to update
     */
    private void addDeviceIdAndOrigin( CtdIPDevice dev ) {
        // DeviceId is an MD5 of the element's own id, so the same id always yields the same
        // DeviceId.
        String deviceId = GraphHelper.getDeviceMD5(dev.getId());
        dev.setCustomProperty("DeviceId", deviceId);
        // This overwrites any origin set earlier, including the one the computer system builder
        // sets from probeHub.
        dev.setOrigin(gHelper.getGraphWrapper().getIdsProbe().getOrigin());
    }

    /**
     * Builds a CtdElement representing an object. If the CtdElement already
     * exists in the graph it just returns the existing one, otherwise
     * it creates it.
     * @param id is usually a DeviceNameAddress or CompoundId
     * @param nameOrLabel is the name or Label of the CtdEntity (only used if CTD object doen't exist)
     * @param ctdType is the type name set on the element
     * @param ctdClassType is the simple class name of the CTD class to create
     * @return the found or built CtdElement
     * @throws NimException
     */
    public CtdElement buildCtdElement( String id, String nameOrLabel, String ctdType, String ctdClassType ) throws NimException {

        // The lookup uses the id as given, while new non-computer elements get the converted graph
        // id.
        CtdObject ctdObj = gHelper.getCtdObject(id);
        if (ctdObj != null && ctdObj instanceof CtdElement) {
            Log.debug("DEBUG: CtdBuilder.buildCtdElement: reusing " + id + "  " + ctdType + "  " + ctdClassType);

            // A reused element keeps its own class even when ctdClassType differs. The mismatch is
            // only logged, so the caller can get a class other than the one it asked for.
            if (!ctdObj.getClass().getSimpleName().equals(ctdClassType)) {
                Log.warn("WARN: CtdBuilder.buildCtdElement: Same id wrong type:  " + id + "  " + ctdType + "  " + ctdClassType + "  found??? " + ctdObj.getCtdType() + ctdObj.getClass().getSimpleName());
            }
            return (CtdElement) ctdObj;
        }

        // This is a suffix match, so any class name ending in the CtdComputerSystem simple name
        // goes through the builder path. That path skips toGraphId and CtdElementFactory.
        if (ctdClassType.endsWith(CtdComputerSystem.class.getSimpleName())) {
            return privateBuildCtdComputerSystem(id, nameOrLabel, ctdType);
        }

        CtdElement element = null;
        try {

            String idInGraph = gHelper.toGraphId(id);
            element = CtdElementFactory.newInstance(ctdClassType, idInGraph, nameOrLabel);

            element.setTypeName(ctdType);
            if (element instanceof CtdIPDevice) {
                addDeviceIdAndOrigin((CtdIPDevice) element);
            }
            Log.debug("DEBUG: CtdBuilder.buildCtdElement: new " + id + "  " + ctdType + "  " + ctdClassType);
            return element;
        } catch (NimException nimex) {
            throw nimex;
        } catch (Exception ex) {
            Log.error("UnexpectedError: CtdBuilder.buildCtdEntity: ", ex);
            throw new NimException(1, ex);
        }
    }

    /**
     * Builds a CtdComputerSystem.
     * Device Id is generated automatically.
     * @param id is usually NimbusBase.DeviceCompoundID(null,null,name,-1)
     * @param hostName is the hostName of the computer
     * @return the computer CtdComputerSystem element
     * @throws NimException
     */
    @Deprecated
    public CtdComputerSystem buildCtdComputerSystem( String id, String hostName, String ctdType ) throws NimException {
        // This delegates so that an existing element is reused. The cast assumes that any reused
        // element really is a CtdComputerSystem.
        return (CtdComputerSystem) buildCtdElement(id, hostName, ctdType, CtdComputerSystem.class.getSimpleName());
    }

    private CtdComputerSystem privateBuildCtdComputerSystem( String id, String hostName, String ctdType ) {
        CtdComputerSystem compSys = CtdComputerSystem.CtdComputerSystemBuilder
                .builder()
                .setDomain(probeDomain)
                .setOperationalState(UNKNOWN)
                .setOrigin(probeHub)
                .setTypeName(ctdType)
                .setLabel(hostName)
                .setProbeId(probeId)
                .setId(id)
                .build();
        addDeviceIdAndOrigin(compSys);
        return compSys;
    }
}
