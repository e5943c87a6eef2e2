/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.CtdPdsFactory, written from this
 * project's calls: turns a partial graph sent by the admin UI into cfg edits. Each PDS key is a
 * cfg path ("/resources/<id>/properties/host", "/setup/loglevel"); a null value at a path ending
 * in "/" removes that section.
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdConfig;
import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdMonitor;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.graph.GraphFetchUtils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.probe.common.cms.AbstractProbe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CtdPdsFactory {
    public CtdPdsFactory() {
    }

    /** The cfg edits of a partial graph: configs, monitors, and the objects marked deleted. */
    public PDS buildPds(CtdGraphBase update, GraphHelper graph, NimConfig cfg) throws NimException {
        PDS data = new PDS();
        Map<String, Map<String, Object>> res2Mons = new HashMap<>();
        List<CtdObject> removed = new ArrayList<>();
        for (CtdObject o : update.getVertices(CtdObject.class)) {
            if (o instanceof CtdEntity && ((CtdEntity) o).isDeleted() || "true".equals(o.getCustomPropertyAsString("deleted"))) {
                removed.add(o);
            } else if (o instanceof CtdConfig && o.getId().endsWith(".probeSetup")) {
                addSetupPdsFromCtdConfig((CtdConfig) o, data);
            } else if (o instanceof CtdConfig) {
                addResourcePdsFromCtdConfig((CtdConfig) o, data, graph, cfg, update);
            } else if (o instanceof CtdMonitor) {
                addMonitorPds(res2Mons, data, o, graph, cfg, update);
            }
        }
        PDS deletes = buildConfigDeletePds(removed, graph, cfg, res2Mons, update);
        for (String k : deletes.keySet()) {
            data.putString(k, (String) deletes.get(k));
        }
        return data;
    }

    protected void addSetupPdsFromCtdConfig(CtdConfig config, PDS data) throws NimException {
        for (Map.Entry<String, Object> e : config.getPropertyValues().entrySet()) {
            data.put("/setup/" + e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
        }
    }

    protected String getResourceIdFromConfig(CtdConfig config, GraphHelper graph) throws NimException {
        CtdObject res = GraphFetchUtils.findFirstParentWithCustomProperty(graph.getGraphBase(), config.getId(), "_RESOURCE_ID", true);
        if (res == null) {
            throw new NimException(1, "No resource found for config " + config.getId());
        }
        return res.getCustomPropertyAsString("_RESOURCE_ID");
    }

    protected String getResourceIdFromProfile(CtdProfile profile, GraphHelper graph) {
        return profile.getCustomPropertyAsString("_RESOURCE_ID");
    }

    protected PDS addResourcePdsFromCtdConfig(CtdConfig config, PDS data, GraphHelper graph, NimConfig cfg, CtdGraphBase update)
            throws NimException {
        GraphHelper patched = new GraphHelper(CtdGraphUtil.patchPartialGraph(update, graph));
        String resId = getResourceIdFromConfig(config, patched);
        String resPath = "/resources/" + resId + "/";
        Map<String, Object> values = new HashMap<>(config.getPropertyValues());
        values.remove("resourceId");
        data.put(resPath + "id", resId);
        CtdObject profile = GraphFetchUtils.findFirstParentWithCustomProperty(patched.getGraphBase(), config.getId(), "_RESOURCE_ID", true);
        String name = profile == null ? null : profile.getCustomPropertyAsString("name");
        data.put(resPath + "name", name == null ? resId : name);
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().toString();
            switch (e.getKey()) {
                case "Active":
                    data.put(resPath + "active", Boolean.parseBoolean(v) ? "yes" : "no");
                    break;
                case "interval":
                    data.put(resPath + "interval", v + "sec");
                    break;
                case "msg":
                    data.put(resPath + "msg", v);
                    break;
                case "pass":
                    data.put(resPath + "properties/pass", AbstractProbe.getEncryptedPass(v, graph.getIDSProbe().getProductName()));
                    break;
                default:
                    data.put(resPath + "properties/" + e.getKey(), v);
            }
        }
        return data;
    }

    protected void addMonitorPds(Map<String, Map<String, Object>> res2Mons, PDS data, CtdObject obj, GraphHelper graph, NimConfig cfg,
            CtdGraphBase update) throws NimException {
        String path = getMonitorCfgPath(graph, cfg, res2Mons, obj, update);
        CtdMonitor mon = (CtdMonitor) obj;
        data.put(path + "key", instanceKey(graph, mon, parentOf(graph, mon, update)));
        for (Map.Entry<String, Object> e : obj.getCustomProperties().entrySet()) {
            if (!e.getKey().equals("key")) {
                data.put(path + e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }
        }
    }

    protected PDS buildConfigDeletePds(List<CtdObject> removed, GraphHelper graph, NimConfig cfg, Map<String, Map<String, Object>> res2Mons,
            CtdGraphBase update) throws NimException {
        PDS pds = new PDS();
        for (CtdObject o : removed) {
            String resId = o instanceof CtdProfile ? getResourceIdFromProfile((CtdProfile) o, graph) : o.getCustomPropertyAsString("_RESOURCE_ID");
            if (resId != null && !resId.isEmpty()) {
                pds.putString("/resources/" + resId + "/", null);
            } else if (o instanceof CtdMonitor) {
                pds.putString(getMonitorCfgPath(graph, cfg, res2Mons, o, update), null);
            }
        }
        return pds;
    }

    protected String getMonitorCfgPath(GraphHelper graph, NimConfig cfg, Map<String, Map<String, Object>> res2Mons, CtdObject obj,
            CtdGraphBase update) throws NimException {
        CtdMonitor mon = (CtdMonitor) obj;
        CtdObject parent = parentOf(graph, mon, update);
        CtdObject res = GraphFetchUtils.findFirstParentWithCustomProperty(graph.getGraphBase(), parent.getId(), "_RESOURCE_ID", true);
        String resId = res != null ? res.getCustomPropertyAsString("_RESOURCE_ID") : parent.getId();
        Map<String, Object> mons = res2Mons.get(resId);
        if (mons == null) {
            mons = new TreeMap<>(cfg.getMap(new String[] {"resources", resId, "monitors"}));
            res2Mons.put(resId, mons);
        }
        String n = getMonitorId(mons, instanceKey(graph, mon, parent));
        return String.format("/resources/%s/monitors/%s/", resId, n);
    }

    private static CtdObject parentOf(GraphHelper graph, CtdMonitor mon, CtdGraphBase update) throws NimException {
        Collection<CtdObject> parents = graph.getParents(mon);
        if (parents.isEmpty()) {
            parents = update.getRelated(mon.getId(), CtdGraphBase.eRelationDirection.eTargetToSource);
        }
        if (parents.isEmpty()) {
            throw new NimException(1, "Monitor " + mon.getId() + " has no parent");
        }
        return parents.iterator().next();
    }

    private static String instanceKey(GraphHelper graph, CtdMonitor mon, CtdObject parent) throws NimException {
        CtdMonitorDefinition def = graph.getMonitorDefinition(mon.getDefinitionName());
        if (def == null) {
            throw new NimException(1, "Unknown monitor definition " + mon.getDefinitionName());
        }
        return MonitorDefUtils.getMonitorDefinitionInstanceKey(def, parent, graph);
    }

    /** The number of the monitor section holding that key, or the next free number (recorded in the map). */
    protected String getMonitorId(Map<String, Object> staticMons, String instKey) {
        int max = -1;
        for (Map.Entry<String, Object> e : staticMons.entrySet()) {
            if (e.getValue() instanceof Map && instKey.equals(((Map<?, ?>) e.getValue()).get("key"))) {
                return e.getKey();
            }
            try {
                max = Math.max(max, Integer.parseInt(e.getKey()));
            } catch (NumberFormatException ex) {
                // not a numbered section
            }
        }
        String next = String.valueOf(max + 1);
        Map<String, Object> placeholder = new HashMap<>();
        placeholder.put("key", instKey);
        staticMons.put(next, placeholder);
        return next;
    }
}
