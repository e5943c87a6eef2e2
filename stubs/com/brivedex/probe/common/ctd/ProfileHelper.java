/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.ProfileHelper, written from this
 * project's calls: adds a resource's profile (and its ProfileConfig) to the graph. Like the
 * local profiles of GenProfileHelper, an active resource's profile is PENDING, an inactive one OK.
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdConfigDefinition;
import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.base.types.CtdProfileState;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProfileHelper {
    private List<CtdPropertyDefinition<?>> customProfileProperties = new ArrayList<>();

    public ProfileHelper() {
    }

    public void setCustomProfileProperties(List<CtdPropertyDefinition<?>> defs) {
        customProfileProperties = defs == null ? new ArrayList<>() : defs;
    }

    public List<CtdPropertyDefinition<?>> getCustomProfileProperties() {
        return customProfileProperties;
    }

    /** The parent of a resource's profile: the local host for a local probe, else the probe vertex. */
    protected CtdObject checkAddResourceParentFoldersAndReturnResourceParent(ProbeResource res, GraphHelper graph) {
        if (GraphHelper.isLocalProbeFlag()) {
            return graph.configureHostElementForLocalResources();
        }
        return graph.getIDSProbe();
    }

    public CtdEntity addLocalResourceToGraph(ProbeResource res, GraphHelper graph) {
        return addProfileToGraph(res, graph);
    }

    public CtdProfile addProfileToGraph(ProbeResource res, GraphHelper graph) {
        CtdObject parent = checkAddResourceParentFoldersAndReturnResourceParent(res, graph);
        CtdProfile profile = graph.checkAddProfile(res.getId() + ".Profile", res.getName(), res.getTypeName(), res.getProperties(), parent);
        profile.setCustomProperty("_RESOURCE_ID", res.getId());
        profile.setCustomProperty("name", res.getName());
        profile.setCustomProperty("active", res.isActive() ? "yes" : "no");
        profile.setCustomProperty("interval", res.getIntervalStr());
        profile.setState(res.isActive() ? CtdProfileState.PENDING : CtdProfileState.OK);
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("Active", res.isActive());
        values.put("interval", res.getInterval());
        values.put("resourceId", res.getId());
        values.put("msg", res.getAlarm().getAlarmMsgDef().getName());
        if (res.getProperties() != null) {
            values.putAll(res.getProperties());
        }
        CtdConfigDefinition def = graph.getConfigDefinition("ProfileDefinition");
        graph.checkAddConfig(profile.getId() + ".ProfileConfig", profile, def, values);
        return profile;
    }
}
