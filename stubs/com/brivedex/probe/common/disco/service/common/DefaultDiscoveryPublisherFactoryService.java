/* Stand-in for the SDK class com.brivedex.probe.common.disco.service.common.DefaultDiscoveryPublisherFactoryService, written from this project's calls. */
package com.brivedex.probe.common.disco.service.common;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.IGraphPublisher;
import com.brivedex.pf.common.graph.IPartialGraphFilter;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherFactoryService;

public class DefaultDiscoveryPublisherFactoryService implements IDiscoveryPublisherFactoryService {
    protected DefaultDiscoveryPublisherFactoryService() {
    }

    @Override
    public IGraphPublisher newDiscoveryGraphPublisher() throws InterruptedException, NimException {
        return new DefaultDiscoveryGraphPublisher();
    }

    @Override
    public IPartialGraphFilter newResourceDiscoveryGraphFilter() throws InterruptedException, NimException {
        return DefaultDiscoveryResourcePartialGraphFilter.newDefaultResourceDiscoveryPartialGraphFilter();
    }
}
