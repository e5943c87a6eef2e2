/* Stand-in for the SDK class com.brivedex.probe.common.ctd.NodeFactoryUtility, written from this project's calls: names along a vertex's parents. */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.types.CtdRelationshipType;
import com.brivedex.ids.ctd.extension.CtdIDSProbe;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.pf.common.graph.GraphHelper;

import java.util.ArrayList;
import java.util.List;

public class NodeFactoryUtility {
    public static String listToSlashPath(List<String> l) {
        return String.join("/", l);
    }

    public static String listToDotPath(List<String> l) {
        return String.join(".", l);
    }

    public static String listToTargetPath(List<String> l) {
        return String.join("/", l);
    }

    public static <E extends Enum<E>> List<String> getLongestEntityPath(String vertexId, E type, GraphHelper graph) {
        return getLongestEntityPath(vertexId, type, false, graph);
    }

    public static <E extends Enum<E>> List<String> getLongestEntityPath(String vertexId, E type, boolean includeFolders, GraphHelper graph) {
        return path(vertexId, type, includeFolders, graph, true);
    }

    public static <E extends Enum<E>> List<String> getShortestEntityPath(String vertexId, E type, boolean includeFolders, GraphHelper graph) {
        return path(vertexId, type, includeFolders, graph, false);
    }

    /**
     * The names of the parents of a vertex, top first, without the vertex: up to the ancestor of
     * the given type (the nearest one for the shortest path, the farthest for the longest), or up
     * to the top ancestor below the probe when there is none.
     */
    private static <E extends Enum<E>> List<String> path(String vertexId, E type, boolean includeFolders, GraphHelper graph, boolean longest) {
        List<CtdObject> chain = new ArrayList<>();
        CtdGraphBase g = graph.getGraphBase();
        String id = vertexId;
        while (true) {
            List<CtdObject> parents = g.getRelated(id, CtdGraphBase.eRelationDirection.eTargetToSource, CtdRelationshipType.HAS_CHILD);
            CtdObject p = parents.isEmpty() ? null : parents.get(0);
            if (p == null || p instanceof CtdIDSProbe || chain.contains(p)) {
                break;
            }
            chain.add(p);
            id = p.getId();
        }
        int stop = chain.size() - 1;
        for (int i = 0; i < chain.size(); i++) {
            if (type.toString().equals(chain.get(i).getCustomPropertyAsString("probeClassification"))) {
                stop = i;
                if (!longest) {
                    break;
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (int i = stop; i >= 0; i--) {
            CtdObject o = chain.get(i);
            if (!includeFolders && "Folder".equals(o.getCtdType())) {
                continue;
            }
            String name = o.getCustomPropertyAsString("name");
            names.add(name == null ? o.getId() : name);
        }
        return names;
    }
}
