/* Stand-in for the SDK interface com.brivedex.probe.common.disco.service.IDiscoveryPublisherFactoryService, written from this project's calls. */
package com.brivedex.probe.common.disco.service;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.IGraphPublisher;
import com.brivedex.pf.common.graph.IPartialGraphFilter;

public interface IDiscoveryPublisherFactoryService {
    IGraphPublisher newDiscoveryGraphPublisher() throws InterruptedException, NimException;

    IPartialGraphFilter newResourceDiscoveryGraphFilter() throws InterruptedException, NimException;
}
