/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.AbstractInventory, written from this
 * project's calls: the graph side of a resource's inventory (vertices, metric values, removal).
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.common.cms.collector.Node;
import com.brivedex.vm.cfg.ProbeResource;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

public abstract class AbstractInventory<T extends Enum<T>> {
    protected GraphHelper graph;
    protected MonitorDefsMgr<T> mDefsMgr;
    private final ProfileHelper profileHelper;

    protected AbstractInventory(GraphHelper graph, ProfileHelper profileHelper) {
        this.graph = graph;
        this.profileHelper = profileHelper;
    }

    public void setMonDefMgr(MonitorDefsMgr<T> mgr) {
        this.mDefsMgr = mgr;
    }

    public MonitorDefsMgr<T> getMonDefMgr() {
        return mDefsMgr;
    }

    public GraphHelper getGraph() {
        return graph;
    }

    public void setGraph(GraphHelper graph) {
        this.graph = graph;
    }

    public ProfileHelper getProfileHelper() {
        return profileHelper;
    }

    public abstract void update(AbstractResourceAdaptor resource) throws NimException, InterruptedException;

    public abstract void addObjectDetails(T type, String name, CtdObject v);

    /** The monitored nodes of the last update, by id. */
    public abstract Map<String, Node<T>> getNodeMap();

    protected void handleInterrupt() throws InterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
    }

    /** Deletes the vertex and its children from the graph. */
    public void removeObject(String uuid) throws NimException {
        CtdObject o = graph.getCtdObject(uuid);
        if (o == null) {
            return;
        }
        for (CtdEntity child : graph.getAllChildrenEntities(o)) {
            graph.cleanupEntity(child.getId());
        }
        graph.cleanupEntity(uuid);
    }

    /** Makes sure the metric's definition is in the graph. */
    public void addMonitorDefinition(String objId, Object val, MonitorDef<T> md) {
        CtdGraphUtil.addMonitorDefinition(md.getMonitorDefKey().toString(), md, null, graph);
    }

    /** The same, and sets the metric's value on the vertex under the monitor key. */
    public void addMetricValueAndMonitorDefinition(String objId, Object val, MonitorDef<T> md) {
        addMonitorDefinition(objId, val, md);
        CtdObject o = graph.getCtdObject(objId);
        if (o != null) {
            MonitorDefUtils.putValue(o, md.getKey(), val);
        }
    }

    protected void handleInventoryException(String msg, Exception e) throws InterruptedException {
        if (e instanceof InterruptedException) {
            throw (InterruptedException) e;
        }
        Log.error(msg, e);
    }

    /** The vertex of a remote resource (its id), created under the probe with its profile. */
    public CtdComputerSystem addResourceToGraph(ProbeResource res) throws NimException, InterruptedException {
        CtdObject o = graph.getCtdObject(res.getId());
        CtdComputerSystem cs;
        if (o instanceof CtdComputerSystem) {
            cs = (CtdComputerSystem) o;
        } else {
            String host = res.getHost() == null || res.getHost().isEmpty() ? res.getName() : res.getHost();
            cs = graph.addCompSys(res.getId(), host, "RESOURCE", graph.getIDSProbe().getId());
        }
        cs.setCustomProperty("name", res.getName());
        if (res.getHost() != null) {
            cs.setPrimaryDnsName(res.getHost());
            try {
                cs.setPrimaryIPV4Address(InetAddress.getByName(res.getHost()).getHostAddress());
            } catch (UnknownHostException ex) {
                Log.warn("Cannot resolve " + res.getHost());
            }
        }
        profileHelper.addProfileToGraph(res, graph);
        return cs;
    }
}
