/*
 * Turns the scripted test probe into one whose resources live as profiles under the robot's host.
 * It marks resources as local, flags the RESOURCE element type as resource info, and declares
 * active, interval and both item fields. It then applies a "Test" profile with a drop-down of two
 * modes.
 */
package com.brivedex.probe.framework.devkit;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.CtdBuilderUtils;
import com.brivedex.probe.framework.devkit.configuration.CtdPropertyDefinitionsList;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.util.ResourceProfileDefinition;

/** The scripted probe as a local probe: its resources are profiles under the robot's own host, with a drop-down field. */
public class LocalScriptedProbe extends ScriptedProbe {
    public LocalScriptedProbe(String[] args) throws NimException {
        super(args);
        ResourceProfileDefinition.setAsLocalResource();
        ElementDef.Factory.defineElementType("RESOURCE").setIsAResourceInfo(true);
        CtdPropertyDefinitionsList resource = CtdPropertyDefinitionsList.createCtdPropertyDefinitionsList("RESOURCE", null);
        resource.addStandardActiveProperty();
        resource.addStandardIntervalProperty();
        resource.add(CtdBuilderUtils.buildStringDef("items_first", "First items"), "properties/items_first");
        resource.add(CtdBuilderUtils.buildStringDef("items_later", "Later items"), "properties/items_later");
        ResourceProfileDefinition profile = new ResourceProfileDefinition(this, "Test");
        // The default "fast" is one of the two options. CallbackHandlerTest reads these options
        // back from the fifth field of the profile definition.
        profile.addStringPropertyUsingDropDownField("mode", "Mode", "fast", profile.defineOptionsList("modes", new String[] {"fast", "slow"}));
        applyResourceProfileDefinition(profile);
    }
}
