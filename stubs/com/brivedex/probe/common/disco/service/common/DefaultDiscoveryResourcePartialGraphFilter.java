/* Stand-in for the SDK class com.brivedex.probe.common.disco.service.common.DefaultDiscoveryResourcePartialGraphFilter, written from this project's calls: lets everything through. */
package com.brivedex.probe.common.disco.service.common;

import com.brivedex.pf.common.graph.PartialGraphFilterAll;

public class DefaultDiscoveryResourcePartialGraphFilter extends PartialGraphFilterAll {
    public static DefaultDiscoveryResourcePartialGraphFilter newDefaultResourceDiscoveryPartialGraphFilter() {
        return new DefaultDiscoveryResourcePartialGraphFilter();
    }
}
