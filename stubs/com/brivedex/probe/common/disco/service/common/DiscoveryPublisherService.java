/*
 * Stand-in for the SDK's discovery publisher service, written from this project's calls. The
 * discovery server is not here: the partial graph of the named resources (selected by id, resource
 * id or address, with their descendants), passed through the factory's filter, goes to the
 * factory's publisher, and removals are printed as one line.
 */
package com.brivedex.probe.common.disco.service.common;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdRelationship;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.IPartialGraphFilter;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherFactoryService;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DiscoveryPublisherService implements IDiscoveryPublisherService {
    private final IDiscoveryPublisherFactoryService factory;

    public DiscoveryPublisherService(IDiscoveryPublisherFactoryService factory) {
        this.factory = factory;
    }

    @Override
    public void publishResourceGraphs(CtdGraphBase graph, String[] ids) throws NimException, InterruptedException {
        List<String> wanted = Arrays.asList(ids);
        Set<String> selected = new LinkedHashSet<>();
        for (CtdObject v : graph.getVertices(CtdObject.class)) {
            if (wanted.contains(v.getId()) || wanted.contains(v.getCustomPropertyAsString("_RESOURCE_ID"))
                    || wanted.contains(v.getCustomPropertyAsString("ip_addr"))
                    || wanted.contains(String.valueOf(v.getProperties().get("PrimaryIPV4Address")))) {
                addWithChildren(graph, v.getId(), selected);
            }
        }
        IPartialGraphFilter filter = factory.newResourceDiscoveryGraphFilter();
        CtdGraphBase partial = new CtdGraphBase();
        for (String id : selected) {
            CtdObject v = graph.getVertex(id);
            if (filter.allowEntity(v)) {
                partial.addVertex(v);
            }
        }
        for (CtdRelationship e : graph.getEdges()) {
            if (partial.getVertex(e.getSourceId()) != null && partial.getVertex(e.getTargetId()) != null && filter.allowRelationship(e)) {
                partial.addEdge(e.getSourceId(), e.getTargetId(), e.getType());
            }
        }
        factory.newDiscoveryGraphPublisher().publish(partial);
    }

    private static void addWithChildren(CtdGraphBase graph, String id, Set<String> out) {
        if (out.add(id)) {
            for (CtdObject c : graph.getRelated(id, CtdGraphBase.eRelationDirection.eSourceToTarget,
                    com.brivedex.ids.ctd.base.types.CtdRelationshipType.HAS_CHILD)) {
                addWithChildren(graph, c.getId(), out);
            }
        }
    }

    @Override
    public void publishRemovals(List<CtdObject> removed) throws NimException, InterruptedException {
        List<String> ids = new ArrayList<>();
        for (CtdObject o : removed) {
            ids.add(o.getId());
        }
        System.out.println("DISCOVERY removed " + ids);
    }
}
