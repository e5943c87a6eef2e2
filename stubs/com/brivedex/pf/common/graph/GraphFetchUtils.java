/* Stand-in for the SDK class com.brivedex.pf.common.graph.GraphFetchUtils, written from this project's calls. */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GraphFetchUtils {
    /** The nearest vertex, climbing the parents of startId (and startId itself when asked), whose custom property is not empty. */
    public static CtdObject findFirstParentWithCustomProperty(CtdGraphBase g, String startId, String prop, boolean includeStart)
            throws NimException {
        if (includeStart) {
            CtdObject start = g.getVertex(startId);
            if (start != null && hasProp(start, prop)) {
                return start;
            }
        }
        Set<String> seen = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(startId);
        while (!todo.isEmpty()) {
            String id = todo.remove(0);
            for (CtdObject p : g.getRelated(id, CtdGraphBase.eRelationDirection.eTargetToSource)) {
                if (hasProp(p, prop)) {
                    return p;
                }
                if (seen.add(p.getId())) {
                    todo.add(p.getId());
                }
            }
        }
        return null;
    }

    private static boolean hasProp(CtdObject o, String prop) {
        String v = o.getCustomPropertyAsString(prop);
        return v != null && !v.isEmpty();
    }
}
