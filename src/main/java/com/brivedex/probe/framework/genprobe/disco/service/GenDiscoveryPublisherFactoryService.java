package com.brivedex.probe.framework.genprobe.disco.service;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.graph.IGraphPublisher;
import com.brivedex.pf.common.graph.IPartialGraphFilter;
import com.brivedex.probe.common.disco.service.common.DefaultDiscoveryPublisherFactoryService;
import com.brivedex.probe.common.disco.service.common.DefaultDiscoveryResourcePartialGraphFilter;

public class GenDiscoveryPublisherFactoryService extends DefaultDiscoveryPublisherFactoryService {

    // ---------------------------------------------------------------------------
    /** Constructor for subclasses only.
     *
     */
    protected GenDiscoveryPublisherFactoryService() {
        // Instances are obtained through newGenDiscoveryPublisherFactoryService().
        super();
    }

    /**
     * @return a new GenDiscoveryPublisherFactoryService
     */
    public static GenDiscoveryPublisherFactoryService newGenDiscoveryPublisherFactoryService() { 
        return new GenDiscoveryPublisherFactoryService();
    }
    
    /** Create a new DiscoveryGraphPublisher.
     *
     * @return the new DiscoveryGraphPublisher.
     * @throws InterruptedException the thread was interrupted while attempting to create the publisher
     * @throws NimException    an error occurred during creation
     */
    public IGraphPublisher newDiscoveryGraphPublisher() throws InterruptedException, NimException {
        // Always uses the no-arg constructor, so the publisher is given no NimPost.
        return new GenDiscoveryPublisher();
    }


    /** Create a new Resource Discovery Graph Filter.
     *
     * @return the new Filter.
     * @throws InterruptedException the thread was interrupted while attempting to create the filter
     * @throws NimException    an error occurred during creation
     */
    public IPartialGraphFilter newResourceDiscoveryGraphFilter() throws InterruptedException, NimException {
        // A local probe gets the filter that drops null objects, display attributes, actions and
        // detached configurations. Other probes use the default resource filter.
        if (GraphHelper.isLocalProbeFlag()) {
            return GenDiscoveryLocalResourcePartialGraphFilter.newGenDiscoveryLocalResourcePartialGraphFilter();
        }
        else {
            return DefaultDiscoveryResourcePartialGraphFilter.newDefaultResourceDiscoveryPartialGraphFilter();
        }
    }

}
