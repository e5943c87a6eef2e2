package com.brivedex.probe.framework.genprobe.disco.service;

import com.brivedex.cms.common.OpenEnums;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.extension.CtdIPDevice;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimPost;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.disco.service.common.DefaultDiscoveryGraphPublisher;
import com.brivedex.probe.framework.genprobe.GenProbeBase;

import java.util.ArrayList;
import java.util.List;

class GenDiscoveryPublisher extends DefaultDiscoveryGraphPublisher {

    // ---------------------------------------------------------------------------------------------------------
    /** Default constructor.
     *
     */
    GenDiscoveryPublisher() {
        // Uses the base class's default setup, with no NimPost supplied.
        super();
    }

    // ---------------------------------------------------------------------------------------------------------
    /** 1-arg constructor.
     *
     */
    GenDiscoveryPublisher(final NimPost nimPost) {
        super(nimPost);
    }

    
    
    /** Set required Properties for an IPDevice, and mark it as a VMware virtualization environment.
     * 
     * @param ctdObject The IP Device
     * @param probeName The probe name to set for this IP Device?
     * @param robotId The robotId
     * @param resourceIpAddr The IP Address of the resource
     * @param graph The CTD Graph
     * @param id The id of the CTDObject
     * @throws NimException Exception
     */
    @Override
    protected void setIpDeviceProperties(CtdIPDevice ctdObject, String probeName, String robotId, String resourceIpAddr, GraphHelper graph, String id) throws NimException {
        super.setIpDeviceProperties(ctdObject, probeName, robotId, resourceIpAddr, graph, id);
        // Set after the base call, so it replaces any value the base set under this key.
        ctdObject.setCustomProperty("VirtualizationEnvironment", OpenEnums.VirtualizationTypeEnum.VMware );
    }


    // ---------------------------------------------------------------------------------------------------------
    /** Publish a discovery graph.
     *
     * @param graph CtdGraph to be published
     * @throws NimException an error occurred during publication.
     */
    @Override
    public void publish(CtdGraphBase graph) throws NimException {
        // Publishing is unchanged from the base class.
        super.publish(graph);
    }

    /** Get the list of IP Addresses which provide this service. For a local probe, returns the
     * "ip_addr" property of every profile in the graph.
     *
     * @param graph   The CTD Graph
     * @return the list of IP Addresses which provide this service.
     * @throws NimException an error occurred during the determination
     */
    @Override
    protected String[] determineResourceIpAddress(CtdGraphBase graph) throws NimException {
        // Only a local probe takes its addresses from profile properties. Otherwise the base class
        // decides.
        if (GenProbeBase.isLocalProbe()) {
            // The initial capacity is only a starting size. The list grows to one entry per
            // profile.
            List<String> result = new ArrayList<String>(1);
            for (CtdProfile childProfile : graph.getVertices(CtdProfile.class)) {
                String ipAddr = (String) childProfile.getCustomProperty("ip_addr");
                // A profile without "ip_addr" still adds an entry. The array length therefore
                // always equals the profile count, and entries follow graph.getVertices order.
                if (ipAddr == null) {
                    ipAddr = "";
                }
                result.add(ipAddr);
            }
            // An empty graph yields a zero-length array. It is only logged at debug level, and the
            // outcome is left to the caller.
            if (result.isEmpty()) {
                Log.debug(this.getClass().getSimpleName() + ".publish(graph): Provided graph contains no resources and will not be published.");
            }
            return result.toArray(new String[result.size()]);
        }
        else {
            return super.determineResourceIpAddress(graph);
        }
    }

}
