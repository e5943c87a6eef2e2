/*
 * Stand-in for the SDK class com.brivedex.ids.ctd.graph.CtdGraphBase, written from this project's
 * calls: an in-memory store of vertices (by id, in insertion order) and typed edges.
 */
package com.brivedex.ids.ctd.graph;

import com.brivedex.ids.ctd.base.CtdConfig;
import com.brivedex.ids.ctd.base.CtdConfigDefinition;
import com.brivedex.ids.ctd.base.CtdMonitor;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdRelationship;
import com.brivedex.ids.ctd.base.types.CtdRelationshipType;
import com.brivedex.ids.ctd.extension.CtdElementFactory;
import com.brivedex.ids.ctd.extension.CtdIDSProbe;
import com.brivedex.ids.ctd.ui.CtdDisplayAttributes;
import com.brivedex.ids.ctd.ui.CtdOption;
import com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition;
import com.brivedex.nimbus.NimException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class CtdGraphBase {

    public enum eRelationDirection {
        eTargetToSource, eSourceToTarget
    }

    private final Map<String, CtdObject> vertices = new LinkedHashMap<>();
    private final List<CtdRelationship> edges = new ArrayList<>();

    public synchronized void addVertex(CtdObject v) {
        vertices.putIfAbsent(v.getId(), v);
    }

    public synchronized CtdObject getVertex(String id) {
        return id == null ? null : vertices.get(id);
    }

    /** Removes a vertex and every edge that touches it. */
    public synchronized void removeVertex(String id) {
        vertices.remove(id);
        edges.removeIf(e -> e.getSourceId().equals(id) || e.getTargetId().equals(id));
    }

    public synchronized boolean hasEdge(String sourceId, String targetId, CtdRelationshipType type) {
        for (CtdRelationship e : edges) {
            if (e.getSourceId().equals(sourceId) && e.getTargetId().equals(targetId) && e.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /** Adds the edge unless it is there already. */
    public synchronized void addEdge(String sourceId, String targetId, CtdRelationshipType type) {
        if (!hasEdge(sourceId, targetId, type)) {
            edges.add(new CtdRelationship(sourceId, targetId, type));
        }
    }

    public synchronized List<CtdRelationship> getEdges() {
        return new ArrayList<>(edges);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends CtdObject> Collection<T> getVertices(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (CtdObject v : vertices.values()) {
            if (type.isInstance(v)) {
                out.add((T) v);
            }
        }
        return out;
    }

    /** The vertices at the other end of the HAS_CHILD edges of id, in the given direction. */
    public Collection<CtdObject> getRelated(String id, eRelationDirection dir) throws NimException {
        return getRelated(id, dir, CtdRelationshipType.HAS_CHILD);
    }

    public synchronized List<CtdObject> getRelated(String id, eRelationDirection dir, CtdRelationshipType type) {
        List<CtdObject> out = new ArrayList<>();
        for (CtdRelationship e : edges) {
            if (e.getType() != type) {
                continue;
            }
            String other = null;
            if (dir == eRelationDirection.eTargetToSource && e.getTargetId().equals(id)) {
                other = e.getSourceId();
            } else if (dir == eRelationDirection.eSourceToTarget && e.getSourceId().equals(id)) {
                other = e.getTargetId();
            }
            CtdObject v = other == null ? null : vertices.get(other);
            if (v != null && !out.contains(v)) {
                out.add(v);
            }
        }
        return out;
    }

    /** The nearest ancestor (over HAS_CHILD edges, breadth first) of a vertex that passes the test, or null. */
    public CtdObject findFirstParent(String id, Predicate<CtdObject> test) {
        Set<String> seen = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(id);
        while (!todo.isEmpty()) {
            for (CtdObject p : getRelated(todo.remove(0), eRelationDirection.eTargetToSource, CtdRelationshipType.HAS_CHILD)) {
                if (test.test(p)) {
                    return p;
                }
                if (seen.add(p.getId())) {
                    todo.add(p.getId());
                }
            }
        }
        return null;
    }

    public CtdIDSProbe getIdsProbe() {
        Collection<CtdIDSProbe> probes = getVertices(CtdIDSProbe.class);
        return probes.isEmpty() ? null : probes.iterator().next();
    }

    public void addDisplayAttributes(CtdDisplayAttributes attrs, CtdObject owner) {
        addVertex(attrs);
        addEdge(owner.getId(), attrs.getId(), CtdRelationshipType.HAS_CHILD);
    }

    /**
     * The graph as plain maps: each vertex with its class, properties and values (a config definition with its
     * fields, a profile with its state), then the edges.
     */
    public synchronized Map<String, Object> toMap() {
        List<Object> vs = new ArrayList<>();
        for (CtdObject v : vertices.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.getId());
            m.put("class", v.getClass().getSimpleName());
            m.put("type", v.getCtdType());
            if (v instanceof CtdEntity) {
                m.put("label", ((CtdEntity) v).getLabel());
                if (((CtdEntity) v).isDeleted()) {
                    m.put("deleted", true);
                }
            }
            if (v instanceof CtdConfig) {
                m.put("definition", ((CtdConfig) v).getDefinitionName());
            } else if (v instanceof CtdMonitor) {
                m.put("definition", ((CtdMonitor) v).getDefinitionName());
            } else if (v instanceof CtdConfigDefinition) {
                m.put("fields", fields((CtdConfigDefinition) v));
            } else if (v instanceof CtdProfile) {
                m.put("state", String.valueOf(((CtdProfile) v).getState()));
            }
            m.put("properties", stringify(v.getProperties()));
            m.put("customProperties", stringify(v.getCustomProperties()));
            if (v instanceof CtdConfig) {
                m.put("values", stringify(((CtdConfig) v).getPropertyValues()));
            }
            vs.add(m);
        }
        List<Object> es = new ArrayList<>();
        for (CtdRelationship e : edges) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("source", e.getSourceId());
            m.put("target", e.getTargetId());
            m.put("type", e.getType().name());
            es.add(m);
        }
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("vertices", vs);
        g.put("edges", es);
        return g;
    }

    /** Each field of a config definition: its name, label, kind, default and (drop-down) options. */
    private static List<Object> fields(CtdConfigDefinition def) {
        List<Object> fields = new ArrayList<>();
        for (CtdPropertyDefinition<?> d : def.getDefinitions()) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("name", d.getFieldName());
            f.put("label", d.getLabel());
            f.put("kind", d.getKind());
            f.put("default", d.getDefaultValue());
            if (d instanceof CtdDropDownDefinition && ((CtdDropDownDefinition) d).getOptions() != null) {
                List<Object> options = new ArrayList<>();
                for (CtdOption o : ((CtdDropDownDefinition) d).getOptions().getOptions()) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("value", o.getValue());
                    option.put("description", o.getDescription());
                    options.add(option);
                }
                f.put("options", options);
            }
            fields.add(f);
        }
        return fields;
    }

    private static Map<String, Object> stringify(Map<String, Object> in) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : in.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v == null || v instanceof Number || v instanceof Boolean ? v : v.toString());
        }
        return out;
    }

    /** A graph from the form toMap() writes (a partial graph sent by the admin UI). */
    @SuppressWarnings("unchecked")
    public static CtdGraphBase fromMap(Map<String, Object> map) throws NimException {
        CtdGraphBase g = new CtdGraphBase();
        for (Object o : (List<Object>) map.getOrDefault("vertices", new ArrayList<>())) {
            Map<String, Object> m = (Map<String, Object>) o;
            String id = (String) m.get("id");
            String cls = (String) m.get("class");
            String def = (String) m.get("definition");
            CtdObject v;
            if ("CtdConfig".equals(cls)) {
                v = new CtdConfig(id, def);
                if (m.get("values") instanceof Map) {
                    ((CtdConfig) v).setPropertyValues((Map<String, Object>) m.get("values"));
                }
            } else if ("CtdMonitor".equals(cls)) {
                v = new CtdMonitor(id, def);
            } else if ("CtdMonitorDefinition".equals(cls)) {
                v = new CtdMonitorDefinition(id);
            } else if ("CtdProfile".equals(cls)) {
                v = new CtdProfile(id, (String) m.get("label"));
            } else {
                v = CtdElementFactory.newInstance(cls == null ? "CtdElement" : cls, id, (String) m.get("label"));
            }
            if (m.get("customProperties") instanceof Map) {
                v.getCustomProperties().putAll((Map<String, Object>) m.get("customProperties"));
            }
            if (Boolean.TRUE.equals(m.get("deleted")) && v instanceof CtdEntity) {
                ((CtdEntity) v).markDeleted();
            }
            g.addVertex(v);
        }
        for (Object o : (List<Object>) map.getOrDefault("edges", new ArrayList<>())) {
            Map<String, Object> m = (Map<String, Object>) o;
            g.addEdge((String) m.get("source"), (String) m.get("target"), CtdRelationshipType.valueOf((String) m.get("type")));
        }
        return g;
    }

    public void writePrettyTo(File f) throws IOException {
        new ObjectMapper().writerWithDefaultPrettyPrinter().writeValue(f, toMap());
    }
}
