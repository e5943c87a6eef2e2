/* Stand-in for the SDK interface com.brivedex.probe.common.disco.service.IDiscoveryPublisherService, written from this project's calls. */
package com.brivedex.probe.common.disco.service;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;

import java.util.List;

public interface IDiscoveryPublisherService {
    void publishResourceGraphs(CtdGraphBase graph, String[] ids) throws NimException, InterruptedException;

    void publishRemovals(List<CtdObject> removed) throws NimException, InterruptedException;
}
