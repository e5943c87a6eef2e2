/*
 * Binds one resource adaptor to the monitoring graph and monitor definitions, and keeps a
 * GenInventory that shares the session's profile helper and graph. The constructor prepares the
 * alarm persistence properties file and builds a ResourceConfig for the resource. updateInventory
 * refreshes the inventory under the session lock and sets the ready and inventory flags. The
 * monitor hooks let the CtdSession base build each monitor, then set its QoS target to a
 * base_target_path, or to a name when that path is empty.
 */
package com.brivedex.probe.framework.genprobe.sdk;

import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimSecurityBase;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.keys.MonitorKey;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.common.cms.collector.Node;
import com.brivedex.probe.common.ctd.CtdSession;
import com.brivedex.probe.common.ctd.ProfileHelper;
import com.brivedex.probe.framework.devkit.ProbeBase;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.util.Publisher;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.probe.framework.genprobe.cfg.GenAlarmPersistenceHandler;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceAdaptor;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;

import java.io.Closeable;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenSession extends CtdSession<GenMonitorType> implements Closeable {

    private boolean isReady = true;
    /**
     * Volatile so that hasCollected can read the flag without the lock that hasInventory() and
     * updateInventory hold.
     */
    private volatile boolean hasInventory;
    private final GenAlarmPersistenceHandler alarmPersistenceHandler;
    /**
     * Its updateCounter goes up on every inventory refresh that is not skipped, and testConnection
     * passes it to the probe's testResource.
     */
    public final ResourceConfig itemResourceProfile;

    /**
     * Returns an immutable empty list, so callers get no tenant entities from this session.
     */
    public List<PDS> getTenantEntities() {
        return Collections.emptyList();
    }

    public GenSession(GenResourceAdaptor resourceAdaptor, GraphHelper graph, MonitorDefsMgr<GenMonitorType> mDefsMgr)
        throws MalformedURLException {
        // Takes the profile helper from the GenProbeBase singleton, so that instance must exist
        // before this constructor runs.
        this(resourceAdaptor, graph, mDefsMgr, GenProbeBase.getInstance().getProfileHelper());
    }

    public GenSession(GenResourceAdaptor resourceAdaptor, GraphHelper graph, MonitorDefsMgr<GenMonitorType> mDefsMgr, ProfileHelper
            probeProfileHelper) throws MalformedURLException {
        super(graph, mDefsMgr, resourceAdaptor);
        setProfileHelper(probeProfileHelper);
        Log.debug("Creating session for resource '" + resourceAdaptor.getName() + "'");

        this.alarmPersistenceHandler = new GenAlarmPersistenceHandler();
        this.alarmPersistenceHandler.preparePropertiesFile();

        String resourceVertId = resourceAdaptor.getId();
        String typeName = resourceAdaptor.getResource().getTypeName();
        // The adaptor id is passed both as the vertex id and as the third argument, and the type
        // name comes from the adaptor's resource.
        itemResourceProfile = new ResourceConfig(resourceVertId, resourceAdaptor.getName(), resourceVertId, typeName);
        itemResourceProfile.setResourceAdaptor(resourceAdaptor);

        // The inventory uses the same profile helper as the session.
        this.inventory = new GenInventory(getGraph(), this, probeProfileHelper);
    }

    public boolean isReady() {
        return this.isReady;
    }

    /**
     * Reads the same flag as hasInventory(), without taking the session's lock.
     */
    public boolean hasCollected() {
        return this.hasInventory;
    }

    public synchronized boolean hasInventory() {
        return hasInventory;
    }

    @Override
    public GenMonitorDefsMgr getMonitorDefsMgr() {
        return (GenMonitorDefsMgr) super.getMonitorDefsMgr();
    }

    @Override
    public void setGraph(GraphHelper graph) {
        super.setGraph(graph);
        // Passes getGraph() rather than the argument, so the inventory holds whatever graph the
        // base class stored.
        inventory.setGraph(getGraph());
    }

    public PDS[] testConnection() throws Exception {
        PDS[] configSectionEntities = new PDS[0];

        // The resource is tested only when the probe singleton is a ProbeBase; otherwise the empty
        // array is returned.
        if (GenProbeBase.getInstance() instanceof ProbeBase) {
            IInventoryDataset ds = ((ProbeBase)GenProbeBase.getInstance()).testResource(itemResourceProfile);
            // A null dataset and a dataset with no items both give the empty array.
            if (ds == null || ds.getItemsList().isEmpty()) {
                return configSectionEntities;
            }

            ArrayList<PDS> tenantEntities = new ArrayList<>();

            try {
                // Build TENANT_ENTITIES entries for <server> section of config.
                if (!tenantEntities.isEmpty()) {
                    setPDSTableCustomProperties(tenantEntities);
                }
            } catch (NimException ne) {
                Log.error("Error encountered while attempting to configure tenant_entities", ne);
            }

            configSectionEntities = tenantEntities.toArray(new PDS[tenantEntities.size()]);
        }

        return configSectionEntities;
    }



    /**
     * Updates the inventory from the resource adaptor, unless an alternate inventory is set.
     *
     * @throws NimException
     */
    public synchronized void updateInventory() throws NimException, InterruptedException {
        // With an alternate inventory set, the method returns before the counter or flags change,
        // so hasInventory keeps its earlier value.
        if (this.altInventory != null) {
            return;
        }

        // The counter goes up before the update runs, so an update that throws is still counted,
        // and neither flag is set.
        this.itemResourceProfile.updateCounter++;
        inventory.update(getResourceAdaptor());

        //  Indicates that the session is ready to be used by reportStatus and launchCollection.
        this.isReady = true;
        hasInventory = true;
    }



    /**
     * Nothing is updated lazily in the generic framework.
     * @throws NimException
     */
    public synchronized void lazyInventoryUpdate(List<Monitor> mons) throws NimException, InterruptedException {
    }

    /**
     * Returning true lets every node in this session lack metrics.
     */
    protected boolean nodeAllowsMissingMetrics(Node<GenMonitorType> node) {
        return true;
    }

    protected String calculateMetricInstanceId(Monitor mon) throws NimException {
        String miSeed = mon.getKey();

        // On a local probe the local device id is added to the seed, so the same monitor key gives
        // different ids on different devices.
        if ( GenProbeBase.isLocalProbe() ) {
            miSeed = miSeed + Publisher.getLocalDeviceId();
        }

        // For example, key "k" on a non-local probe gives "M" followed by the MD5 digest of "k";
        // the same seed always gives the same id.
        String mid = "M" + NimSecurityBase.md5Digest(miSeed);

        return mid;
    }

    /**
     * Applies the base fixes for a non-metric-based monitor, then sets the monitor's QoS target to the
     * parent's base_target_path, or to the metric name when that path is empty.
     *
     * @param fixedMonitors a list to which to add the fixed monitors
     * @param mon         the non-metric-based monitor you are fixing
     * @return always false, the monitor is never removed
     * @throws com.brivedex.nimbus.NimException
     */
    @Override
    public boolean fixStaticMonitorDetailsUsingGraphMetrics(List<Monitor> fixedMonitors, Monitor mon)
            throws InterruptedException, NimException {
        super.fixStaticMonitorDetailsUsingGraphMetrics(fixedMonitors, mon);
        // The metric definition is found through the monitor's non-metric parent, whose
        // base_target_path also sets the target.
        CtdObject parent = this.getMonitorsNonMetricParent(mon);
        String metricKey = getMetricGraphKey(mon, parent);
        CtdMonitorDefinition metric = getGraph().getMonitorDefinition(metricKey);
        String metricName = metric.getCustomPropertyAsString("metric_name");
        String target = "";
        // An empty parent path falls back to the metric name; for example, an empty path with
        // metric_name "cpu" gives target "cpu", while "DC/host1/" is used as it stands.
        if (Utils.isEmpty(parent.getCustomPropertyAsString("base_target_path"))) {
            target = metricName;
        } else {
            target = parent.getCustomPropertyAsString("base_target_path");
        }
        mon.setQoS(mon.getQoS().setTarget(target));
        return false; // do not remove monitor from list of fixed monitors
    }

    @Override
    protected Monitor createAutoMonitor(AutoMonitor autoMon, Node<GenMonitorType> node, MonitorKey key) throws NimException {
        Monitor monitor = super.createAutoMonitor(autoMon, node, key);

        // Same rule as for static monitors, but the fallback is the auto monitor's own name rather
        // than a metric name.
        String target = Utils.isEmpty(node.getBaseTargetPath()) ? autoMon.getName() : node.getBaseTargetPath();
        monitor.setQoS(monitor.getQoS().setTarget(target) );
        return monitor;
    }


    /**
     * Nothing to release.
     */
    @Override
    public void close() {

    }

}
