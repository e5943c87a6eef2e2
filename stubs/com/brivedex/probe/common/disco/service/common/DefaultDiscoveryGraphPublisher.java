/*
 * Stand-in for the SDK class com.brivedex.probe.common.disco.service.common.DefaultDiscoveryGraphPublisher,
 * written from this project's calls. The discovery server is not here: publish() sets the device
 * properties, then prints the graph it would send as one line.
 */
package com.brivedex.probe.common.disco.service.common;

import com.brivedex.ids.ctd.extension.CtdIPDevice;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimInfo;
import com.brivedex.nimbus.NimPost;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.graph.IGraphPublisher;
import com.brivedex.vm.common.RobotInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultDiscoveryGraphPublisher implements IGraphPublisher {
    public DefaultDiscoveryGraphPublisher() {
    }

    public DefaultDiscoveryGraphPublisher(NimPost nimPost) {
    }

    @Override
    public void publish(CtdGraphBase graph) throws NimException {
        GraphHelper helper = new GraphHelper(graph);
        String robotId = new RobotInfo().getRobotName();
        String[] ips = determineResourceIpAddress(graph);
        for (CtdIPDevice dev : graph.getVertices(CtdIPDevice.class)) {
            setIpDeviceProperties(dev, NimInfo.getInstance().getProbeName(), robotId,
                    ips.length > 0 ? ips[0] : null, helper, dev.getId());
        }
        try {
            System.out.println("DISCOVERY publish resources=" + Arrays.toString(ips) + " graph="
                    + new ObjectMapper().writeValueAsString(graph.toMap()));
        } catch (JsonProcessingException ex) {
            throw new NimException(1, ex);
        }
    }

    protected void setIpDeviceProperties(CtdIPDevice dev, String probeName, String robotId, String resourceIpAddr, GraphHelper graph,
            String id) throws NimException {
        dev.setCustomProperty("probe_name", probeName);
        dev.setCustomProperty("robot_id", robotId);
        if (resourceIpAddr != null) {
            dev.setCustomProperty("resource_ip", resourceIpAddr);
        }
    }

    /** The primary addresses of the graph's devices. */
    protected String[] determineResourceIpAddress(CtdGraphBase graph) throws NimException {
        List<String> out = new ArrayList<>();
        for (CtdIPDevice dev : graph.getVertices(CtdIPDevice.class)) {
            Object ip = dev.getProperties().get("PrimaryIPV4Address");
            if (ip != null) {
                out.add(ip.toString());
            }
        }
        return out.toArray(new String[0]);
    }
}
