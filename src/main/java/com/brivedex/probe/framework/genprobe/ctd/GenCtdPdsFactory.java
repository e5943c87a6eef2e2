/*
 * Turns graph changes into PDS configuration updates for the probe. When GraphHelper's local-probe
 * flag is off, each overridden method defers to CtdPdsFactory. When it is on, resources and
 * monitors map to config paths of the form /resources/<id>/ and /resources/<id>/monitors/<n>/.
 * Here <id> is a _RESOURCE_ID custom property, read from a profile itself or from the first
 * ancestor carrying it. addResourcePdsFromCtdConfig writes a resource's id, message, active flag,
 * interval, name and properties, encrypting a changed password. buildConfigDeletePds emits
 * null-valued entries for removed profiles and monitors. findParentResourceId serves both the
 * resource and monitor paths and throws when no ancestor has the property.
 */
package com.brivedex.probe.framework.genprobe.ctd;

import com.google.common.base.Strings;
import com.brivedex.ids.ctd.base.CtdConfig;
import com.brivedex.ids.ctd.base.CtdMonitor;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.exception.ExceptionHandler;
import com.brivedex.pf.common.graph.GraphFetchUtils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.AbstractProbe;
import com.brivedex.probe.common.ctd.CtdGraphUtil;
import com.brivedex.probe.common.ctd.CtdPdsFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

public class GenCtdPdsFactory extends CtdPdsFactory {
    /**
     * Pure delegation, as is addSetupPdsFromCtdConfig below.
     */
    @Override
    protected void addMonitorPds(final Map<String, Map<String, Object>> resource2StaticMonitors, final PDS data, final CtdObject obj,
                                 final GraphHelper graph, final NimConfig cfg, final CtdGraphBase graphUpdate) throws NimException {
        super.addMonitorPds(resource2StaticMonitors, data, obj, graph, cfg, graphUpdate);
    }

    @Override
    protected void addSetupPdsFromCtdConfig(final CtdConfig config, final PDS data) throws NimException {
        super.addSetupPdsFromCtdConfig(config, data);
    }

    @Override
    protected PDS buildConfigDeletePds(final List<CtdObject> removedVertices,
                                       final GraphHelper graph,
                                       final NimConfig cfg,
                                       final Map<String, Map<String, Object>> resource2StaticMonitors,
                                       final CtdGraphBase graphUpdate) throws NimException {
        // Outside local-probe mode the whole delete request comes from the base class.
        if (!GraphHelper.isLocalProbeFlag()) {
            return super.buildConfigDeletePds(removedVertices, graph, cfg, resource2StaticMonitors, graphUpdate);
        }

        // determine if the node being removed is a profile or monitor and delete / remove metric items from the PDS
        PDS deleteRequestPds = new PDS();

        for (final CtdObject obj : removedVertices) {
            // An object carrying _RESOURCE_ID itself is handled as a profile. This test runs
            // before the monitor test, so such an object removes its whole resource section.
            String resourceId = obj.getCustomPropertyAsString("_RESOURCE_ID");

            if (!StringUtils.isEmpty(resourceId)) {
                // delete the whole section
                String sectionName = "/resources/" + resourceId + "/";
                // The null-valued entry requests deletion of the section; for example, resource id
                // r1 yields /resources/r1/ with everything beneath it.
                deleteRequestPds.putString(sectionName, null);
            } else if (obj instanceof CtdMonitor) {
                // getMonitorCfgPath falls back to the graph update for parents, since a removed
                // monitor may no longer have any in graph.
                String monPath = getMonitorCfgPath(graph, cfg, resource2StaticMonitors, obj, graphUpdate);
                deleteRequestPds.putString(monPath, null);
            } else {
                // Other node types add nothing to the delete request.
                Log.trace(String.format("Non-profile, non-monitor node removed '%s' of type '%s'", obj.getId(), obj.getClass()));
            }
        }
        return deleteRequestPds;
    }

    @Override
    protected String getResourceIdFromConfig(final CtdConfig config, final GraphHelper graph) throws NimException {
        if (!GraphHelper.isLocalProbeFlag()) {
            return super.getResourceIdFromConfig(config, graph);
        }
        // Get the resource id from the parent (it should have the name and parent resource id custom props)
        String resourceId = findParentResourceId(graph, config);
        // findParentResourceId throws NimException when no ancestor carries _RESOURCE_ID, so local
        // mode never returns a missing id here.
        return resourceId;
    }

    @Override
    protected PDS addResourcePdsFromCtdConfig(final CtdConfig config,
                                              final PDS data,
                                              final GraphHelper graph,
                                              final NimConfig cfg,
                                              final CtdGraphBase graphUpdate) throws NimException {
        if (!GraphHelper.isLocalProbeFlag()) {
            return super.addResourcePdsFromCtdConfig(config, data, graph, cfg, graphUpdate);
        }

        // Get the resource id from the parent (it should have the name and parent resource id custom props)
        GraphHelper updateGraphHelper = new GraphHelper(CtdGraphUtil.patchPartialGraph(graphUpdate, graph));
        // The lookup runs on the graph with the partial update patched in, so a config whose
        // parent arrived in the same update can still reach its resource ancestor.
        final String resourceLocalId = getResourceIdFromConfig(config, updateGraphHelper);
        Log.trace("GenCtdPdsFactory:addResourcePdsFromCtdConfig: " + resourceLocalId);
        graph.getCtdObject(resourceLocalId);
        // The resource id doubles as the resource name written to the PDS.
        String name = resourceLocalId;

        // set remainder of the data.
        setPdsDataValuesForResourceCfgPersistence(config, resourceLocalId, data, name, graph, cfg);

        return data;
    }

    protected void setPdsDataValuesForResourceCfgPersistence(CtdConfig config, String resourceLocalId, PDS data,
                                                             String name, GraphHelper graph, NimConfig cfg) throws NimException {
        // Works on a copy because each handled key is removed as it is written, which leaves only
        // unhandled keys for the final loop; the config's own map stays unchanged.
        Map<String, Object> propertyValues = new HashMap<>(config.getPropertyValues());
        String resourcePath = "/resources/" + resourceLocalId + "/";
        String propertiesPath = resourcePath + "properties/";

        // remove id first to reduce later processing.
        if (propertyValues.containsKey("id")) {
            String id = propertyValues.remove("id").toString();
            data.put(resourcePath + "id", id);
        } else {
            // When the config has no id property, the local resource id is written as the id.
            data.put(resourcePath + "id", resourceLocalId);
        }

        // after resource id; need to add the msg to the data pds
        // if there is no default msg we don't add one.
        if (propertyValues.containsKey("msg")) {
            String alarmMsg = (String) propertyValues.remove("msg");
            data.put(resourcePath + "msg", alarmMsg);
        }

        // after ID and msg we should add the active
        if (propertyValues.containsKey("Active")) {
            // Read from "Active" but written under the lowercase key "active".
            String active = propertyValues.remove("Active").toString();
            data.put(resourcePath + "active", active);
        }

        // add in the poll interval/freq
        if (propertyValues.containsKey("interval")) {
            // The interval gets a seconds suffix; for example, 60 becomes "60sec".
            String interval = String.valueOf(propertyValues.remove("interval")) + "sec";
            data.put(resourcePath + "interval", interval);
        }

        // add the resource name
        data.put(resourcePath + "name", name);

        // From here on, keys go under the properties/ subsection instead of the resource section
        // itself.
        if (propertyValues.containsKey("host")) {
            String host = (String) propertyValues.remove("host");
            data.put(propertiesPath + "host", host);
        }

        if (propertyValues.containsKey("user")) {
            String user = (String) propertyValues.remove("user");
            data.put(propertiesPath + "user", user);
        }

        if (propertyValues.containsKey("pass")) {
            String pass = (String) propertyValues.remove("pass");
            String encryptedPass = pass;
            String probeName = graph.getIDSProbe().getProductName();
            // For a password change, set password 2 encrypt.
            try {
                // The password is encrypted only when the incoming value differs from the stored
                // one and is non-empty. An unchanged value is written back as it arrived, and an
                // empty one is written without encryption.
                String existingPassword = cfg.getValue(propertiesPath, "pass");
                if (!existingPassword.equals(pass)
                        && !Strings.isNullOrEmpty(pass)) {
                    encryptedPass = AbstractProbe.getEncryptedPass(pass, probeName);
                }
            } catch (NimException e) {
                ExceptionHandler.getInstance().suppressAsTrace().handle("Can't get existing password.", e);
                // When the stored value can't be read, the incoming password is always encrypted.
                encryptedPass = AbstractProbe.getEncryptedPass(pass, probeName);
            }
            // No pass entry is written when encryption yields null.
            if (null != encryptedPass) {
                data.put(propertiesPath + "pass", encryptedPass);
            }
        }

        if (propertyValues.containsKey("port")) {
            String port = propertyValues.remove("port").toString();
            data.put(propertiesPath + "port", port);
        }

        // Remaining properties are copied as they are, with null values stored as empty strings.
        for (Map.Entry<String, Object> entry : propertyValues.entrySet()) {
            String key = entry.getKey();
            data.put(propertiesPath + key, entry.getValue() == null ? "" : entry.getValue().toString());
        }
    }

    @Override
    protected String getMonitorCfgPath(final GraphHelper graph, final NimConfig cfg, final Map<String,
            Map<String, Object>> resource2StaticMonitors, final CtdObject obj, final CtdGraphBase graphUpdate) throws NimException {

        if (!GraphHelper.isLocalProbeFlag()) {
            return super.getMonitorCfgPath(graph, cfg, resource2StaticMonitors, obj, graphUpdate);
        }

        CtdMonitor mon = (CtdMonitor) obj;

        Collection<CtdObject> monitorParents = graph.getParents(mon);
        // A monitor removed by this update may have no parents left in graph, so its sources are
        // taken from the update instead.
        if (monitorParents.isEmpty()) {
            // check to see if this node may have been removed from the graph
            monitorParents = graphUpdate.getRelated(mon.getId(), CtdGraphBase.eRelationDirection.eTargetToSource);
        }

        // Only the first parent is used to derive both the instance key and the resource id.
        CtdObject parent = monitorParents.iterator().next();

        CtdMonitorDefinition monitorDefinition = graph.getMonitorDefinition(mon.getDefinitionName());
        String monInstanceKey = MonitorDefUtils.getMonitorDefinitionInstanceKey(monitorDefinition, parent, graph);

        String resourceId = findParentResourceId(graph, parent);

        Map<String, Object> staticMonitors;

        // resource2StaticMonitors caches each resource's monitors section across calls, so
        // repeated lookups for one resource, such as several removed monitors, read the config
        // only once; the TreeMap keeps entries sorted by key.
        if (resource2StaticMonitors.containsKey(resourceId)) {
            staticMonitors = resource2StaticMonitors.get(resourceId);
        } else {
            staticMonitors = new TreeMap<String, Object>(cfg.getMap(new String[]{"resources", resourceId, "monitors"}));
            resource2StaticMonitors.put(resourceId, staticMonitors);
        }

        String monNumber = getMonitorId(staticMonitors, monInstanceKey);
        // For example, resource r1 with monitor number 3 gives /resources/r1/monitors/3/.
        String monPath = String.format("/resources/%s/monitors/%s/", resourceId, monNumber);

        return monPath;
    }

    private String findParentResourceId(GraphHelper graph, CtdObject parent) throws NimException {
        // Searches upward from the given object for the first node carrying a _RESOURCE_ID custom
        // property.
        CtdObject parentResEle = GraphFetchUtils.findFirstParentWithCustomProperty(graph.getGraphBase(), parent.getId(), "_RESOURCE_ID", true);
        if (parentResEle == null) {
            final String msg = "ERROR: No resource found for operation.  No parent found with custom property for _RESOURCE_ID";
            Log.error(msg);
            // Thrown with code 1 to the caller; none of the methods here catch it.
            throw new NimException(1, msg);
        }

        String resourceId = parentResEle.getCustomPropertyAsString("_RESOURCE_ID");
        return resourceId;
    }

    @Override
    protected String getResourceIdFromProfile(final CtdProfile obj, final GraphHelper graph) {
        if (!GraphHelper.isLocalProbeFlag()) {
            return super.getResourceIdFromProfile(obj, graph);
        }

        // The profile's resource id custom property is the local resource id
        String resId =obj.getCustomPropertyAsString("_RESOURCE_ID");
        // In local mode the profile's own property is used without searching ancestors, unlike
        // getResourceIdFromConfig.
        return resId;
    }
}
