/* Stand-in for the SDK class com.brivedex.probe.common.ctd.gctx.GraphContext, written from this project's calls: monitor instance vertices under entities. */
package com.brivedex.probe.common.ctd.gctx;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdMonitor;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.probe.common.ctd.CtdGraphUtil;
import com.brivedex.vm.cfg.Monitor;

public class GraphContext {
    private final GraphHelper graph;
    private final CtdEntity entity;

    private GraphContext(GraphHelper graph, CtdEntity entity) {
        this.graph = graph;
        this.entity = entity;
    }

    public static GraphContext extend(GraphHelper graph) {
        return new GraphContext(graph, null);
    }

    /** Whether the monitor's vertex (its key) is in the graph. */
    public boolean contains(Monitor mon) {
        return graph.getCtdObject(mon.getKey()) instanceof CtdMonitor;
    }

    public GraphContext with(CtdEntity entity) {
        return new GraphContext(graph, entity);
    }

    /** Adds the monitor's vertex as a child of this context's entity. */
    public CtdMonitor addChild(Monitor mon) {
        CtdMonitor m = new CtdMonitor(mon.getKey(), CtdGraphUtil.getMetricGraphKey(mon, entity));
        m.setCustomProperty("name", mon.getName());
        m.setCustomProperty("key", mon.getKey());
        if (mon.getQosDef() != null) {
            m.setCustomProperty("qos", mon.getQosDef().getName());
        }
        graph.checkAddObject(m);
        graph.checkAddHasChildRelationship(entity, m);
        return m;
    }
}
