/* Stand-in for the SDK class com.brivedex.probe.common.ctd.CtdGraphDump, written from this project's calls: a readable text dump of a subtree. */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.types.CtdRelationshipType;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.graph.GraphHelper;

import java.io.IOException;
import java.io.Writer;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CtdGraphDump {
    public static void writeCmsDump(GraphHelper graph, Writer w, String rootId) throws IOException {
        dump(graph.getGraphBase(), w, rootId, 0, new HashSet<>());
        w.flush();
    }

    private static void dump(CtdGraphBase g, Writer w, String id, int depth, Set<String> seen) throws IOException {
        CtdObject v = g.getVertex(id);
        if (v == null || !seen.add(id)) {
            return;
        }
        String indent = "  ".repeat(depth);
        w.write(indent + v.getClass().getSimpleName() + " " + id
                + (v instanceof CtdEntity ? " \"" + ((CtdEntity) v).getLabel() + "\"" : "") + "\n");
        for (Map.Entry<String, Object> e : v.getCustomProperties().entrySet()) {
            w.write(indent + "    " + e.getKey() + " = " + e.getValue() + "\n");
        }
        for (Map.Entry<String, Object> e : v.getProperties().entrySet()) {
            w.write(indent + "    " + e.getKey() + " = " + e.getValue() + "\n");
        }
        for (Map.Entry<String, Object> e : MonitorDefUtils.getMonitorValues(v).entrySet()) {
            w.write(indent + "    metric " + e.getKey() + " = " + e.getValue() + "\n");
        }
        for (CtdObject c : g.getRelated(id, CtdGraphBase.eRelationDirection.eSourceToTarget, CtdRelationshipType.HAS_CHILD)) {
            dump(g, w, c.getId(), depth + 1, seen);
        }
    }
}
