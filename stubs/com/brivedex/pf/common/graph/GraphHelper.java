/*
 * Stand-in for the SDK class com.brivedex.pf.common.graph.GraphHelper, written from this
 * project's calls: the probe's in-memory CTD graph, a facade over one CtdGraphBase. Graph ids are
 * the raw ids (toGraphId and getLocalId are the identity). "Parent" is the source of a HAS_CHILD
 * edge; checkAdd* adds what is missing and returns what is there.
 */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.base.CtdConfig;
import com.brivedex.ids.ctd.base.CtdConfigDefinition;
import com.brivedex.ids.ctd.base.CtdElement;
import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdOptionList;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.base.types.CtdRelationshipType;
import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.ids.ctd.extension.CtdIDSProbe;
import com.brivedex.ids.ctd.extension.CtdIPDevice;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.ids.ctd.graph.CtdGraphBase.eRelationDirection;
import com.brivedex.ids.ctd.ui.CtdDisplayAttributes;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimSecurityBase;
import com.brivedex.vm.common.RobotInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class GraphHelper {
    public static final boolean TABLE_DISPLAY = true;
    private static volatile boolean localProbeFlag;

    private final CtdGraphBase graph;
    private final Object lock = new Object();
    private final Map<String, CtdOptionList> optionLists = new LinkedHashMap<>();

    public GraphHelper(CtdGraphBase g) throws NimException {
        this.graph = g;
    }

    public static boolean isLocalProbeFlag() {
        return localProbeFlag;
    }

    public static void setLocalProbeFlag(boolean flag) {
        localProbeFlag = flag;
    }

    public static String getDeviceMD5(String id) {
        try {
            return "D" + NimSecurityBase.md5Digest(id);
        } catch (NimException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public CtdGraphBase getGraphBase() {
        return graph;
    }

    public CtdGraphBase getGraphWrapper() {
        return graph;
    }

    public CtdIDSProbe getIDSProbe() {
        return graph.getIdsProbe();
    }

    public Object getGraphLockObject() {
        return lock;
    }

    public String toGraphId(String id) throws NimException {
        return id;
    }

    public String getLocalId(String graphId) {
        return graphId;
    }

    public CtdObject getCtdObject(String id) {
        return graph.getVertex(id);
    }

    public void addOptionList(CtdOptionList l) {
        optionLists.put(l.getName(), l);
    }

    public CtdConfigDefinition getConfigDefinition(String name) {
        CtdObject o = graph.getVertex(name);
        return o instanceof CtdConfigDefinition ? (CtdConfigDefinition) o : null;
    }

    /** Adds a config definition, or returns the one with that name. */
    public CtdConfigDefinition checkAddConfigDefinition(String name) {
        CtdConfigDefinition def = getConfigDefinition(name);
        if (def == null) {
            def = new CtdConfigDefinition(name);
            graph.addVertex(def);
        }
        return def;
    }

    public CtdMonitorDefinition getMonitorDefinition(String key) {
        CtdObject o = graph.getVertex(key);
        return o instanceof CtdMonitorDefinition ? (CtdMonitorDefinition) o : null;
    }

    public Collection<CtdObject> getParents(CtdObject o) throws NimException {
        return graph.getRelated(o.getId(), eRelationDirection.eTargetToSource);
    }

    /** The HAS_CHILD descendants of o, without o; empty for null or unknown. */
    public Collection<CtdEntity> getAllChildrenEntities(CtdObject o) {
        LinkedHashSet<CtdEntity> out = new LinkedHashSet<>();
        if (o != null) {
            collectChildren(o.getId(), out);
        }
        out.remove(o);
        return new ArrayList<>(out);
    }

    private void collectChildren(String id, LinkedHashSet<CtdEntity> out) {
        for (CtdObject c : graph.getRelated(id, eRelationDirection.eSourceToTarget, CtdRelationshipType.HAS_CHILD)) {
            if (c instanceof CtdEntity && out.add((CtdEntity) c)) {
                collectChildren(c.getId(), out);
            }
        }
    }

    /** Removes the vertex, its edges and its display attributes. */
    public void cleanupEntity(String id) {
        CtdObject o = graph.getVertex(id);
        if (o == null) {
            return;
        }
        for (CtdDisplayAttributes a : getDisplayAttributes(o)) {
            graph.removeVertex(a.getId());
        }
        graph.removeVertex(id);
    }

    public CtdEntity checkAddFolder(String id, String parentId, String name, String label) throws NimException, InterruptedException {
        CtdObject o = graph.getVertex(id);
        if (!(o instanceof CtdEntity)) {
            CtdElement folder = new CtdElement(id, label);
            folder.setTypeName("Folder");
            folder.setCustomProperty("name", name);
            graph.addVertex(folder);
            o = folder;
        }
        if (parentId != null) {
            graph.addEdge(parentId, id, CtdRelationshipType.HAS_CHILD);
        }
        return (CtdEntity) o;
    }

    public CtdDisplayAttributes getDisplayAttribute(CtdObject e) throws NimException, InterruptedException {
        Collection<CtdDisplayAttributes> all = getDisplayAttributes(e);
        if (!all.isEmpty()) {
            return all.iterator().next();
        }
        CtdDisplayAttributes a = new CtdDisplayAttributes(e.getId() + ".DisplayAttributes");
        graph.addDisplayAttributes(a, e);
        return a;
    }

    public Collection<CtdDisplayAttributes> getDisplayAttributes(CtdObject e) {
        List<CtdDisplayAttributes> out = new ArrayList<>();
        for (CtdObject c : graph.getRelated(e.getId(), eRelationDirection.eSourceToTarget, CtdRelationshipType.HAS_CHILD)) {
            if (c instanceof CtdDisplayAttributes) {
                out.add((CtdDisplayAttributes) c);
            }
        }
        return out;
    }

    public CtdComputerSystem addCompSys(String id, String name, String typeName, String parentId) throws NimException, InterruptedException {
        CtdComputerSystem cs = new CtdComputerSystem(id, name);
        cs.setTypeName(typeName);
        cs.setCustomProperty("name", name);
        graph.addVertex(cs);
        if (parentId != null) {
            graph.addEdge(parentId, id, CtdRelationshipType.HAS_CHILD);
        }
        return (CtdComputerSystem) graph.getVertex(id);
    }

    public void checkAddHasChildRelationship(CtdObject parent, CtdObject child) {
        graph.addEdge(parent.getId(), child.getId(), CtdRelationshipType.HAS_CHILD);
    }

    public void checkAddHasChildRelationship(String parentId, String childId) throws NimException {
        checkBothExist(parentId, childId);
        graph.addEdge(parentId, childId, CtdRelationshipType.HAS_CHILD);
    }

    public void checkAddComposedOfRelationship(String parentId, String childId) throws NimException {
        checkBothExist(parentId, childId);
        graph.addEdge(parentId, childId, CtdRelationshipType.IS_COMPOSED_OF);
    }

    private void checkBothExist(String a, String b) throws NimException {
        if (graph.getVertex(a) == null || graph.getVertex(b) == null) {
            throw new NimException(4, "No vertex for relationship " + a + " -> " + b);
        }
    }

    public CtdElement checkAddElement(CtdElement el, String typeName, String parentId) throws NimException {
        CtdObject existing = graph.getVertex(el.getId());
        if (existing instanceof CtdElement) {
            return (CtdElement) existing;
        }
        graph.addVertex(el);
        el.setCustomProperty("probeClassification", typeName);
        if (parentId != null && graph.getVertex(parentId) != null) {
            graph.addEdge(parentId, el.getId(), CtdRelationshipType.HAS_CHILD);
        }
        return el;
    }

    /** The robot's own host, created once under the probe vertex. */
    public synchronized CtdComputerSystem configureHostElementForLocalResources() {
        String hostName = new RobotInfo().getRobotName();
        String id = "localhost::" + hostName;
        CtdObject o = graph.getVertex(id);
        if (o instanceof CtdComputerSystem) {
            return (CtdComputerSystem) o;
        }
        CtdComputerSystem cs = new CtdComputerSystem(id, hostName);
        cs.setCustomProperty("name", hostName);
        cs.setPrimaryDnsName(hostName);
        graph.addVertex(cs);
        if (getIDSProbe() != null) {
            graph.addEdge(getIDSProbe().getId(), id, CtdRelationshipType.HAS_CHILD);
        }
        localProbeFlag = true;
        return cs;
    }

    public CtdObject getHost() {
        for (CtdComputerSystem cs : graph.getVertices(CtdComputerSystem.class)) {
            if (cs.getId().startsWith("localhost::")) {
                return cs;
            }
        }
        return null;
    }

    public CtdObject findFirstParentIpDevice(String vertexId) {
        return graph.findFirstParent(vertexId, p -> p instanceof CtdIPDevice);
    }

    public CtdProfile checkAddProfile(String id, String name, String typeName, Map<String, String> props, CtdObject parent) {
        CtdObject o = graph.getVertex(id);
        CtdProfile p;
        if (o instanceof CtdProfile) {
            p = (CtdProfile) o;
        } else {
            p = new CtdProfile(id, name);
            p.setTypeName(typeName);
            graph.addVertex(p);
        }
        if (props != null) {
            p.getProperties().putAll(props);
        }
        if (parent != null) {
            graph.addEdge(parent.getId(), id, CtdRelationshipType.HAS_CHILD);
        }
        return p;
    }

    public CtdConfig checkAddConfig(String id, CtdObject parent, CtdConfigDefinition def, Map<String, Object> values) {
        CtdObject o = graph.getVertex(id);
        CtdConfig c;
        if (o instanceof CtdConfig) {
            c = (CtdConfig) o;
        } else {
            c = new CtdConfig(id, def == null ? null : def.getName());
            graph.addVertex(c);
        }
        c.setPropertyValues(values);
        if (parent != null) {
            graph.addEdge(parent.getId(), id, CtdRelationshipType.HAS_CHILD);
        }
        return c;
    }

    public void checkAddObject(CtdObject o) {
        graph.addVertex(o);
    }
}
