/* Stand-in for the SDK class com.brivedex.pf.common.graph.GraphFetchUtils, written from this project's calls. */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;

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
        return g.findFirstParent(startId, p -> hasProp(p, prop));
    }

    private static boolean hasProp(CtdObject o, String prop) {
        String v = o.getCustomPropertyAsString(prop);
        return v != null && !v.isEmpty();
    }
}
