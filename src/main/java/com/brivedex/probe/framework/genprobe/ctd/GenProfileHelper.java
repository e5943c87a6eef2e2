/*
 * Builds the graph nodes for a probe resource. addLocalResourceToGraph sets the IP address on the
 * local host element, adds a profile under the resource's parent folder and records the resource's
 * fields as custom properties. It then sets the profile's display attributes and state, attaches a
 * config built from the type's property definitions and adds a delete action when the type
 * declares one. addProfileToGraph compares the type's property definitions with the predefined
 * Profile definitions, then delegates to the base class. The only state the two methods share is
 * the GraphHelper passed in.
 */
package com.brivedex.probe.framework.genprobe.ctd;

import com.brivedex.ids.ctd.base.CtdConfigDefinition;
import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.base.types.CtdProfileState;
import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.ids.ctd.ui.CtdActionDelete;
import com.brivedex.ids.ctd.ui.CtdDisplayAttributes;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimVar;
import com.brivedex.pf.common.CtdBuilderUtils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.ctd.CtdGraphUtil;
import com.brivedex.probe.common.ctd.ProfileDefinitionsFactory;
import com.brivedex.probe.common.ctd.ProfileHelper;
import com.brivedex.probe.framework.devkit.configuration.CtdPropertyDefinitionsList;
import com.brivedex.probe.framework.genprobe.sdk.GenNodeFactory;
import com.brivedex.vm.cfg.IProbeResourceTypeInfo;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GenProfileHelper extends ProfileHelper {

    /**
     * Key of the custom property under which addLocalResourceToGraph stores the resource id on the
     * profile.
     */
    public static final String RESOURCE_ID_KEY = "_RESOURCE_ID";

    public GenProfileHelper()  {
    }

    @Override
    public CtdEntity addLocalResourceToGraph(ProbeResource resource, GraphHelper graph) {
        // The host element is fetched first so that the IP address can be set on it before any
        // profile is added.
        CtdComputerSystem host = graph.configureHostElementForLocalResources();
        // Starts empty, so if the lookup below throws, the "ip_addr" custom property is stored as
        // "".
        String ipAddr = "";
        try {
            ipAddr = NimVar.getInstance().getAsString(NimVar.NIMV_ROBOTIP);
            CtdGraphUtil.setIpDeviceIpAddr(ipAddr, host);
        } catch (NimException ex) {
            Log.error("ERROR: Could not read NIMV_ROBOTIP", ex);
        }
        // Parent folders are checked or added before the profile, which is then attached under the
        // returned parent.
        CtdObject parent = checkAddResourceParentFoldersAndReturnResourceParent(resource, graph);
        String resId = resource.getId();
        String typeName = resource.getTypeName();

        // The profile is keyed by the resource id, and its type name and property map come from
        // the resource.
        CtdProfile resEle = graph.checkAddProfile(resId, resource.getName(), typeName, resource.getProperties(), parent);

        resEle.setCustomProperty(RESOURCE_ID_KEY, resource.getId());
        resEle.setCustomProperty("name", resource.getName());
        // Stored here as the string "yes" or "no", while the config map below holds "Active" as a
        // boolean.
        resEle.setCustomProperty("active", resource.isActive() ? "yes" : "no");
        resEle.setCustomProperty("interval", resource.getIntervalStr());
        resEle.setCustomProperty("ip_addr", ipAddr);

        IProbeResourceTypeInfo resTypeInfo = resource.getResourceTypeInfo();
        if (resTypeInfo != null) {
            // A new display attribute is built and attached only when none is found for the
            // profile.
            Collection<CtdDisplayAttributes> displayAttributes = graph.getDisplayAttributes(resEle); // use existing DisplayAttr if possible
            CtdDisplayAttributes displayAttr = null;
            if (displayAttributes.isEmpty()) {
                displayAttr = CtdBuilderUtils.buildDisplayAttr(resEle);
                graph.getGraphWrapper().addDisplayAttributes(displayAttr, resEle);
            } else {
                displayAttr = displayAttributes.iterator().next(); // use the first one
            }

            if (displayAttr != null) {
                displayAttr.setCollapsed(false); // default to show all resources
                displayAttr.setDisplayMonitorDefinitionsAsTable(GraphHelper.TABLE_DISPLAY);
                if (!(resEle instanceof CtdProfile)) {
                    displayAttr.setTreeIcon(resTypeInfo.getIcon());
                }
                else {
                    // for baseMonitorName calculation
                    String baseMonitorName = GenNodeFactory.calcBaseMonitorName(resEle, graph);
                    resEle.setCustomProperty("base_monitor_name", baseMonitorName);
                }
            }
        }
        // An active resource starts in PENDING and an inactive one in OK.
        if (resource.isActive()) {
            resEle.setState(CtdProfileState.PENDING);
        }
        else {
            resEle.setState(CtdProfileState.OK);
        }
        Map<String, String> resProps = resource.getProperties();
        // Without type info, no config and no delete action are added, but the profile is still
        // returned.
        if (resTypeInfo == null) {
            Log.error("ERROR: GenProfileHelper: No resTypeInfo available.  Cannot build Config properties!!!");
        }
        else {
            CtdPropertyDefinitionsList ctdPropDefsList = CtdPropertyDefinitionsList.getCtdPropertyDefinitionsList(typeName);
            // LinkedHashMap keeps insertion order, so the map holds Active and interval first,
            // then each defined key in the order it is put below.
            Map<String, Object> propObjValues = new LinkedHashMap<String, Object>(resProps.size(), 1.0f);
            propObjValues.put("Active", resource.isActive());
            propObjValues.put("interval", resource.getInterval());

            // Without property definitions for the type, the config holds only Active and interval.
            if (ctdPropDefsList != null) {
                // Each key is put only when the type's definitions declare it. For example, a type
                // that defines host and port but not user gets entries for host and port only.
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "host")) {
                    propObjValues.put( "host", resource.getHost());
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "port")) {
                    // A missing or non-numeric "port" value is only logged, like the conversions
                    // below, and the config has no "port".
                    try {
                        propObjValues.put( "port", Integer.valueOf(resource.getProperty( "port")));
                    }
                    catch (NumberFormatException ex) {
                        Log.error("Error: port of resource " + resource.getId() + ": " + ex);
                    }
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "user")) {
                    propObjValues.put( "user", resource.getProperty( "user"));
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "pass")) {
                    propObjValues.put( "pass", resource.getProperty( "pass"));
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "msg")) {
                    // Calls resource.getAlarm().getAlarmMsgDef().getName() and stores the alarm
                    // message definition's name.
                    propObjValues.put( "msg", resource.getAlarm().getAlarmMsgDef().getName());
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "id")) {
                    propObjValues.put( "id", resource.getId());
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "resourceId")) {
                    propObjValues.put( "resourceId", resource.getId());
                }
                if (ctdPropDefsList.containsCtdPropertyDefinitionFor( "type_name")) {
                    propObjValues.put( "type_name", typeName);
                }

                // A conversion failure here is only logged, and reading the cfg file in the next
                // step still runs.
                try {
                    // Done before reading the properties from the resources cfg file
                    ctdPropDefsList.getPropertyObjectValuesFromPropertyStringValues(propObjValues, resProps, false);
                }
                catch (Exception ex) {
                    Log.error("Error: getPropertyObjectValuesFromPropertyStringValues: " + ex);
                }

                // Now get all of the properties from the /resources/ folder in probe resources.cfg
                // Read the /resources/ENTRY from probe's resources.cfg
                ctdPropDefsList.getPropertyObjectValuesFromCfgFile(propObjValues, "/resources/" + resource.getId());
            }

            // The config definition is looked up by "ProfileDefinition" plus the type suffix, so
            // suffix "X" gives "ProfileDefinitionX". The config id is the profile id followed by
            // ".ProfileConfig".
            String suffixForTypeName = resTypeInfo.getSuffixForTypeName();
            CtdConfigDefinition configDef = graph.getConfigDefinition("ProfileDefinition" + suffixForTypeName);
            graph.checkAddConfig(resEle.getId() + ".ProfileConfig", resEle, configDef, propObjValues);

            // The delete action is added only when the type info declares DeleteProfileAction. It
            // is built from the resource name and the probe id, then linked to the profile as a
            // child.
            IProbeResourceTypeInfo.StandardActionInfo delAction = resTypeInfo.getStandardAction(IProbeResourceTypeInfo.StandardActionType.DeleteProfileAction);
            if (delAction != null) {
                CtdActionDelete deleteAction = ProfileDefinitionsFactory.buildDeleteProfileAction(resource.getName(), graph.getIDSProbe().getId());
                graph.checkAddObject(deleteAction);
                graph.checkAddHasChildRelationship(resEle, deleteAction);
            }
        }
        return resEle;
    }

    /** Add a profile to the graph. Before delegating to the base class, checks that
     * the property definitions of the resource type match the predefined Profile
     * property definitions and logs an error if they do not.
     *
     * @param resource The resource to add
     * @param graph The graph
     * @return The profile
     */
    @Override
    public CtdProfile addProfileToGraph(ProbeResource resource, GraphHelper graph) {
        // Runtime failures from the check or from the base class are logged and then rethrown, so
        // the caller still sees them.
        try {
            // Get the element type name
            String eleTypeName = resource.getTypeName();

            // Should be a Profile
            CtdPropertyDefinitionsList ctdPropDefsList = CtdPropertyDefinitionsList.getCtdPropertyDefinitionsList(eleTypeName);
            if (ctdPropDefsList != null) {
                List<CtdPropertyDefinition<?>> ctdPropDefs = ctdPropDefsList.getCtdPropertyDefinitions();
                // A mismatch is only logged, and the profile is still added through the base
                // class.
                if (!ctdPropDefs.equals(ProfileDefinitionsFactory.getPredefinedProfileCtdPropertyDefinitions())) {
                    Log.error("ERROR: The Profile CtdPropertyDefinitionsList(s) should match");
                }
            }

            if (ctdPropDefsList != null && GraphHelper.isLocalProbeFlag()) {
                // TODO: Do we need to do any localProbe translation here ?
            }
            return super.addProfileToGraph(resource, graph);
        }
        catch (RuntimeException ex) {
            Log.error("GenProfileHelper addProfileToGraph failed: ", ex);
            throw ex;
        }
    }

}
