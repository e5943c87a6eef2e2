/* Stand-in for the SDK class com.brivedex.probe.common.ctd.CtdGraphUtil, written from this project's calls. */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdConfig;
import com.brivedex.ids.ctd.base.CtdConfigDefinition;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.base.CtdRelationship;
import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.ids.ctd.extension.CtdIDSProbe;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.vm.cfg.Monitor;

import java.util.LinkedHashMap;
import java.util.List;

public class CtdGraphUtil {

    /** Creates the probeSetup config (with its definition) and the ProfileDefinition of resources. */
    public static void addDefaultProbeConfiguration(GraphHelper graph, ProfileHelper helper) {
        CtdIDSProbe probe = graph.getIDSProbe();
        CtdConfigDefinition setupDef = graph.checkAddConfigDefinition("probeSetup");
        String setupId = probe.getId() + "." + setupDef.getName();
        if (!(graph.getCtdObject(setupId) instanceof CtdConfig)) {
            graph.checkAddConfig(setupId, probe, setupDef, new LinkedHashMap<>());
        }
        CtdConfigDefinition profileDef = graph.checkAddConfigDefinition("ProfileDefinition");
        List<CtdPropertyDefinition<?>> predefined = ProfileDefinitionsFactory.getPredefinedProfileCtdPropertyDefinitions();
        for (CtdPropertyDefinition<?> d : predefined != null ? predefined
                : ProfileDefinitionsFactory.getStandardProfileCtdPropertyDefinitions()) {
            profileDef.addDefinition(d);
        }
        for (CtdPropertyDefinition<?> d : helper.getCustomProfileProperties()) {
            profileDef.addDefinition(d);
        }
    }

    public static void setIpDeviceIpAddr(String ip, CtdComputerSystem cs) {
        cs.setPrimaryIPV4Address(ip);
        cs.setCustomProperty("ip_addr", ip);
    }

    /** The graph with the update's vertices (replacing those with the same id) and edges added. */
    public static CtdGraphBase patchPartialGraph(CtdGraphBase update, GraphHelper graph) {
        CtdGraphBase base = graph.getGraphBase();
        for (CtdObject v : update.getVertices(CtdObject.class)) {
            CtdObject old = base.getVertex(v.getId());
            if (old instanceof CtdConfig && v instanceof CtdConfig) {
                ((CtdConfig) old).getPropertyValues().putAll(((CtdConfig) v).getPropertyValues());
            } else if (old == null) {
                base.addVertex(v);
            }
        }
        for (CtdRelationship e : update.getEdges()) {
            base.addEdge(e.getSourceId(), e.getTargetId(), e.getType());
        }
        return base;
    }

    /** Gets or creates the monitor definition "key" from a mondef entry. */
    public static CtdMonitorDefinition addMonitorDefinition(String key, MonitorDef<?> md, Object extra, GraphHelper graph) {
        CtdMonitorDefinition def = graph.getMonitorDefinition(key);
        if (def == null) {
            def = new CtdMonitorDefinition(key);
            def.setCustomProperty("metric_name", md.getName());
            def.setCustomProperty("metric_key", md.getKey());
            def.setCustomProperty("unit", md.getUnit());
            def.setCustomProperty("qos", md.getQos());
            def.setCustomProperty("descr", md.getDescription());
            def.setCustomProperty("MiPath", md.getMiPath());
            def.setCustomProperty("type", md.getMonitorType());
            Object pci = md.getCMSDefn().get("pciKey");
            if (pci != null) {
                def.setCustomProperty("pciKey", pci);
            }
            graph.checkAddObject(def);
        }
        return def;
    }

    /** The key of the definition of a monitor's metric on an entity: "<type of the entity>.<metric key>". */
    public static String getMetricGraphKey(Monitor mon, CtdObject entity) {
        String type = entity == null ? null : entity.getCustomPropertyAsString("probeClassification");
        return type + "." + mon.getMetricKey();
    }
}
