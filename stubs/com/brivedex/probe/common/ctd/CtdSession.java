/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.CtdSession, written from this project's
 * calls: one resource's session. After each inventory update, collectQoS() turns its monitors
 * (the static ones of the cfg, and each auto monitor for every node of its type) into QoS
 * messages with the values read from the graph, the metric type of each metric's definition and
 * the resource's device id.
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimQoS;
import com.brivedex.nimbus.NimSecurityBase;
import com.brivedex.nimbus.NimVar;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.keys.MonitorKey;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.ISession;
import com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.common.cms.collector.Node;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class CtdSession<T extends Enum<T>> implements ISession<T> {
    protected AbstractInventory<T> inventory;
    protected AbstractInventory<T> altInventory;
    private GraphHelper graph;
    private final MonitorDefsMgr<T> mDefsMgr;
    private final AbstractResourceAdaptor adaptor;
    private ProfileHelper profileHelper;
    private volatile boolean collected;

    protected CtdSession(GraphHelper graph, MonitorDefsMgr<T> mDefsMgr, AbstractResourceAdaptor adaptor) throws MalformedURLException {
        this.graph = graph;
        this.mDefsMgr = mDefsMgr;
        this.adaptor = adaptor;
    }

    public void setProfileHelper(ProfileHelper profileHelper) {
        this.profileHelper = profileHelper;
    }

    public ProfileHelper getProfileHelper() {
        return profileHelper;
    }

    public GraphHelper getGraph() {
        return graph;
    }

    public void setGraph(GraphHelper graph) {
        this.graph = graph;
    }

    public MonitorDefsMgr<T> getMonitorDefsMgr() {
        return mDefsMgr;
    }

    public AbstractResourceAdaptor getResourceAdaptor() {
        return adaptor;
    }

    @Override
    public void doInventoryUpdate() throws NimException, InterruptedException {
        updateInventory();
    }

    public void updateInventory() throws NimException, InterruptedException {
        inventory.update(getResourceAdaptor());
    }

    public void lazyInventoryUpdate(List<Monitor> mons) throws NimException, InterruptedException {
    }

    @Override
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setPDSTableCustomProperties(List<PDS> rows) throws NimException {
    }

    /** The UI's test of the resource: rows for its config, empty when there are none. */
    public PDS[] testConnection() throws Exception {
        return new PDS[0];
    }

    /** The vertex a static monitor is on. */
    public CtdObject getMonitorsNonMetricParent(Monitor mon) {
        return graph.getCtdObject(mon.getVertexId());
    }

    public String getMetricGraphKey(Monitor mon, CtdObject entity) {
        return CtdGraphUtil.getMetricGraphKey(mon, entity);
    }

    /** Keeps a static monitor whose vertex is in the graph; true drops it. */
    public boolean fixStaticMonitorDetailsUsingGraphMetrics(List<Monitor> fixed, Monitor mon) throws InterruptedException, NimException {
        if (getMonitorsNonMetricParent(mon) == null) {
            return true;
        }
        fixed.add(mon);
        return false;
    }

    protected Monitor createAutoMonitor(AutoMonitor auto, Node<T> node, MonitorKey key) throws NimException {
        return new Monitor(key.toString(), auto.getName(), node.getUuid(), auto.getMetricKey(), auto.getQosDef());
    }

    protected boolean nodeAllowsMissingMetrics(Node<T> node) {
        return false;
    }

    /** The metric type part of the metric's "ciType:metricType"; "" without one. */
    private static String metricType(String ciMetricType) {
        String[] parts = ciMetricType == null ? new String[0] : ciMetricType.split(":");
        return parts.length > 1 ? parts[1] : "";
    }

    /** The resource's device id: "D" + md5(the robot's device id + the resource's address); the robot's own without one. */
    private String deviceId() throws NimException {
        String robot = NimVar.getInstance().getAsString(NimVar.NIMV_DEVICEID);
        String ip = adaptor.getIpAddr();
        return ip == null ? robot : "D" + NimSecurityBase.md5Digest(robot + ip);
    }

    protected String calculateMetricInstanceId(Monitor mon) throws NimException {
        return "M" + NimSecurityBase.md5Digest(mon.getKey());
    }

    /** The QoS messages of this cycle: one per monitor whose vertex is in the graph. */
    public List<NimQoS> collectQoS(Collection<Monitor> statics, Collection<AutoMonitor> autos) throws NimException, InterruptedException {
        List<Monitor> fixed = new ArrayList<>();
        lazyInventoryUpdate(new ArrayList<>(statics));
        for (Monitor mon : statics) {
            try {
                List<Monitor> one = new ArrayList<>();
                if (!fixStaticMonitorDetailsUsingGraphMetrics(one, mon)) {
                    fixed.addAll(one);
                }
            } catch (RuntimeException ex) {
                Log.warn("Static monitor " + mon.getKey() + " skipped: " + ex);
            }
        }
        Collection<Node<T>> nodes = inventory.getNodeMap().values();
        for (AutoMonitor auto : autos) {
            for (Node<T> node : nodes) {
                if (!node.getType().toString().equalsIgnoreCase(auto.getTypeName())) {
                    continue;
                }
                CtdObject v = graph.getCtdObject(node.getUuid());
                if (v instanceof CtdEntity && Arrays.asList(((CtdEntity) v).getDefinitionExcludes()).contains(auto.getKey())) {
                    continue;
                }
                fixed.add(createAutoMonitor(auto, node, new MonitorKey(auto.getTypeName(), node.getUuid(), auto.getMetricKey())));
            }
        }
        List<NimQoS> out = new ArrayList<>();
        String devId = deviceId();
        for (Monitor mon : fixed) {
            CtdObject v = graph.getCtdObject(mon.getVertexId());
            Object value = v == null ? null : MonitorDefUtils.getMonitorValue(v, mon.getMetricKey());
            Node<T> node = inventory.getNodeMap().get(mon.getVertexId());
            if (v == null || (value == null && !(node != null && nodeAllowsMissingMetrics(node)))) {
                continue;
            }
            NimQoS qos = mon.getQoS();
            CtdMonitorDefinition def = graph.getMonitorDefinition(getMetricGraphKey(mon, v));
            qos.setMetricType(metricType(def == null ? null : def.getCustomPropertyAsString("MiPath")));
            qos.setDevId(devId);
            qos.setSource(v.getCustomPropertyAsString("source"));
            qos.setMetId(calculateMetricInstanceId(mon));
            qos.setMeasureTime(System.currentTimeMillis());
            if (value instanceof Boolean) {
                qos.setValue((Boolean) value);
            } else if (value instanceof Double || value instanceof Float) {
                qos.setValue(((Number) value).doubleValue());
            } else if (value instanceof Number) {
                qos.setValue(((Number) value).longValue());
            } else if (value == null) {
                qos.setNull();
            } else {
                Log.warn("Cannot send the text value of " + mon.getKey());
                continue;
            }
            out.add(qos);
        }
        return out;
    }
}
