/* Stand-in for the SDK class com.brivedex.pf.common.graph.GraphFactory, written from this project's calls: a new graph holding the probe's vertex. */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.extension.CtdIDSProbe;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;
import com.brivedex.vm.common.RobotInfo;

public class GraphFactory {
    public GraphHelper createGraphHelper(String probeName, String version, String vendor) throws NimException {
        CtdGraphBase g = new CtdGraphBase();
        RobotInfo robot = new RobotInfo();
        CtdIDSProbe probe = new CtdIDSProbe("probe::" + robot.getRobotName() + "::" + probeName, probeName, version,
                robot.getHubName(), robot.getOrigin());
        probe.setVendor(vendor);
        g.addVertex(probe);
        return new GraphHelper(g);
    }
}
