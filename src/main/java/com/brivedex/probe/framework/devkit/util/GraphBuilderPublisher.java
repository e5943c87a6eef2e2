/*
 * Static helpers that hand a probe's graph to the discovery publisher service and keep the
 * in-memory graph in step. Publishing, removal and monitor work all start from a GraphHelper, and
 * the publisher service is fetched from ServiceManager on each call rather than held. Removal
 * marks a node and its whole subtree as deleted, cleans them out of the helper, then publishes
 * them. Monitor support has two steps: building CtdMonitorDefinitions from the inventory's
 * MetricDefs, then attaching Monitors whose definition can be found in the graph. The only shared
 * state is a static counter that numbers debug graph files.
 */
package com.brivedex.probe.framework.devkit.util;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimQoS;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.common.ctd.CtdGraphDump;
import com.brivedex.probe.common.ctd.CtdGraphUtil;
import com.brivedex.probe.common.ctd.gctx.GraphContext;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherService;
import com.brivedex.probe.common.service.IWorkingDirectoryService;
import com.brivedex.probe.common.service.ServiceManager;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.vm.cfg.Monitor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GraphBuilderPublisher {
    /**
     * Sequence number for debug JSON files, shared by every call in the process; only
     * saveGraphForDebug changes it.
     */
    private static int saveCounter = 0;

    /**
     * Holds only static members, so instances are never needed.
     */
    private GraphBuilderPublisher() {
    }

    /**
     * Publishes a graph for a list of Resource IP Addresses
     * @param graphHelper
     * @param resourceIpAddresses
     * @throws NimException
     */
    public static void publishDiscoveryGraph(GraphHelper graphHelper, String[] resourceIpAddresses) throws NimException {
        // A NimException from the service reaches the caller, but an interrupt is absorbed here.
        try {
            IDiscoveryPublisherService discoPubService = (IDiscoveryPublisherService) ServiceManager.getService(IDiscoveryPublisherService.class);
            discoPubService.publishResourceGraphs(graphHelper.getGraphBase(), resourceIpAddresses);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag so the thread's owner still sees the interruption, even
            // though nothing is published and no exception is thrown.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Publish a graph for a single ResourceConfig
     */
    public static void publishDiscoveryGraphForResource(GraphHelper graphHelper, ResourceConfig res) throws NimException {
        try {
            IDiscoveryPublisherService discoPubService = (IDiscoveryPublisherService) ServiceManager.getService(IDiscoveryPublisherService.class);
			// The resource's id, turned into a string, becomes a one-element id array, so this is
			// publishDiscoveryGraph for a single resource.
			discoPubService.publishResourceGraphs(graphHelper.getGraphBase(), new String[]{res.getId().toString()});
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
    
    /**
     * Publishes the removal of a node
     *
     * @param graphHelper
     * @param removalTargetCtdId The targeted node of the removal
     */
    public static void publishObjectRemoval(GraphHelper graphHelper, String removalTargetCtdId) {
        Log.trace(String.format("Removing node %s", removalTargetCtdId));
        // A null id is logged above and then ignored: nothing is marked, cleaned or published.
        if (removalTargetCtdId != null) {
            CtdObject ctdObject = graphHelper.getCtdObject(removalTargetCtdId);
            // Copied into a new list so the target can be appended without changing the collection
            // the helper returned.
            List<CtdEntity> allChildrenEntities = new ArrayList<>(graphHelper.getAllChildrenEntities(ctdObject));
            // The target goes last, after all its descendants; the cast requires the object stored
            // under this id to be a CtdEntity.
            allChildrenEntities.add((CtdEntity) ctdObject);

            // Every entity is marked deleted before it is cleaned from the helper, so the objects
            // published below already carry the deleted state.
            for (CtdEntity child : allChildrenEntities) {
                child.markDeleted();
                graphHelper.cleanupEntity(child.getId());
            }

            // Raw cast lets the same list be passed as List<CtdObject> without copying it.
            List<CtdObject> removals = (List) allChildrenEntities;
            try {
                IDiscoveryPublisherService discoPubService = (IDiscoveryPublisherService) ServiceManager.getService(IDiscoveryPublisherService.class);
                discoPubService.publishRemovals(removals);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } catch (NimException ex) {
                Log.error(String.format("Notifying discovery of removal of node %s failed", removalTargetCtdId), ex);
            }

        }
    }

    /**
     * Dumps the CMS to file
     */
    public static void dumpGraph(GraphHelper graph, File cmsReportDumpFile) {
        FileWriter fw = null;
        try {
            fw = new FileWriter(cmsReportDumpFile);
            // FileWriter without an append flag replaces any earlier dump, so the file holds only
            // this timestamped header and dump.
            fw.append("\n\n******* Full Graph Dump ****  " + new Date(System.currentTimeMillis()).toString() + "  *******\n");
            CtdGraphDump.writeCmsDump(graph, fw, graph.getIDSProbe().getId());
            fw.flush();
        } catch (Exception e) {
            // Any failure while writing is logged rather than rethrown; the finally block still
            // closes the writer.
            Log.fatal("Error trying to dump out graph to file", e);
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    Log.error("Error trying to close graph dump writer", e);
                }
            }
        }
    }

    /**
     * Stores a graph to a JSON file for debugging purposes.
     *
     * Only done when a "debug" folder exists in the working directory.
     *
     * @param graph the graph to store
     * @param filenameSuffix string to be added to the used filename
     */
    public static void saveGraphForDebug(CtdGraphBase graph, String filenameSuffix) {
        File workingDir = ((IWorkingDirectoryService) ServiceManager.getService(IWorkingDirectoryService.class)).getWorkingDir();
        File debugDir = new File(workingDir, "debug");
        // Whether a "debug" directory exists under the working directory is the on/off switch;
        // without it nothing is counted or written.
        if (!debugDir.exists() || !debugDir.isDirectory()) {
            return;
        }

        // Incremented before writing, so a failed write still uses a number. Example: the third
        // save with suffix "pub" gives graph_0003_pub.json.
        saveCounter++;

        Log.debug("Persisting published graph for Disco to 'debug' folder");
        try {
            String filename = String.format("graph_%04d_%s.json", saveCounter, filenameSuffix);
            File jsonFile = new File(debugDir, filename);
            Log.info("*** Saving debug graph dump to: " + jsonFile.getName());
            graph.writePrettyTo(jsonFile);
        } catch (Exception e) {
            Log.error("Failed to persist published graph for Disco to 'debug' folder", e);
        }
    }

    /**
     * Creates CtdMonitorDefinitions for each MetricDef in the Inventory
     */
    public static void addCtdMonitorDefinitionsToGraphSchema() {
        for (ElementDef itemDef : ElementDef.getAllElementDefs()) {
            for (MetricDef metricDef : itemDef.getAllMetricDefs()) {
                MonitorDef<?> md = metricDef.getMonitorDef();
                // A MetricDef without a MonitorDef gets no definition and keeps whatever
                // CtdMonitorDefinition it had.
                if (md == null) {
                    Log.warn("Warning: Cannot create CtdMonitorDefinition since MonitorDef is null for MetricDef: " + metricDef.getKeyName());
                    continue;
                }

                // Monitors of type none get no graph definition; the others are keyed by their
                // MonitorDefKey in the GenProbeBase graph.
                if (!md.isMonitorTypeNone()) {
                    CtdMonitorDefinition ctdMonDef = CtdGraphUtil.addMonitorDefinition(md.getMonitorDefKey().toString(), md, null, GenProbeBase.getInstance().getGraph());
                    metricDef.setCtdMonitorDefinition(ctdMonDef);
                }
            }
        }

    }

    /**
     * Returns the text after the last dot, so "a.b.cpu" becomes "cpu"; a name without a dot, or a
     * null or empty one, is returned unchanged.
     */
    public static String getMetricNameFromMonitor(Monitor monitor) {
        String metricDefName = monitor.getName();
        if (!StringUtils.isEmpty(metricDefName)) {
            int pos = metricDefName.lastIndexOf(".");
            if (pos >= 0) {
                metricDefName = metricDefName.substring(pos + 1);
            }
        }
        return metricDefName;
    }

    /**
     * Adds the monitor and monitor instance to the Graph vertex Inventory
     *
     * @param monitor
     */
    public static void addCtdMonitorToGraph(Element item, Monitor monitor, String source, GraphHelper graph) {
        try {
            // The lookup key combines the monitor with the element's CtdEntity.
            String metricKeyString = CtdGraphUtil.getMetricGraphKey(monitor, item.getCtdEntity());
            CtdMonitorDefinition ctdMonDef = graph.getMonitorDefinition(metricKeyString);
            if (ctdMonDef == null) {
                String error = "Inventory lookup failed for Metric '" + monitor.getKey() + "'.  Monitor vertex will not be added to inventory";
                // Thrown so the catch below logs it and the monitor is not added.
                throw new NimException(38, error);
            }

            // When the element has a matching MetricDef, its NimQoS (reused or built) supplies the
            // metric and device ids stamped on the monitor; the element's name is the QoS target.
            MetricDef metricDef = item.getMetricDef(getMetricNameFromMonitor(monitor));
            if (metricDef != null) {
                NimQoS nimQos = Publisher.buildNimQoS(item, metricDef, source, item.getName());
                monitor.setMi(nimQos.getMetId());
                monitor.setDevId(nimQos.getDevId());
            }

            // The contains check keeps the same monitor from being added to the entity twice.
            if (!GraphContext.extend(graph).contains(monitor)) {
                // add monitor instance to CtdEntity
                GraphContext.extend(graph).with(item.getCtdEntity()).addChild(monitor);
            }
        } catch (Exception ex) {
            // Every failure, lookup or QoS building alike, ends here, so callers never see an
            // exception.
            Log.error("Error: addMonitorInstanceToGraph: ", ex);
        }
    }
}
