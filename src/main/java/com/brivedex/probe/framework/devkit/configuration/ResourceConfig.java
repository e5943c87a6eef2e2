/*
 * Represents one configured resource as an inventory element whose settings come from an optional
 * resource adaptor. The three constructors chain down to the four-argument one, which defaults the
 * configuration id to the id base string and the element type to "RESOURCE". Property lookups, the
 * IP address and the activity state all read through the adaptor set by setResourceAdaptor or
 * buildAndSetResourceAdaptor. One of those calls must come first, or lookups return null, their
 * defaults or the element name.
 */
package com.brivedex.probe.framework.devkit.configuration;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceAdaptor;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ResourceConfig extends Element {

    /**
     * Stays null until an adaptor is set; getResourceProperty and getIpAddr check for that, while
     * isActive and getIntervalStr need it set first.
     */
    private GenResourceAdaptor genResourceAdaptor = null;
    public String primaryRole = "UNKNOWN";
    private final String resourceConfigurationId;
    public int updateCounter = 0;

    public ResourceConfig(String idBaseStr, String name) {
        this(idBaseStr, name, idBaseStr);
    }

    public ResourceConfig(String idBaseStr, String name, String resourceConfigurationId) {
        this(idBaseStr, name, resourceConfigurationId, "RESOURCE");        
    }
    
    public ResourceConfig(String idBaseStr, String name, String resourceConfigurationId, String eleTypeName) {
        super(ElementDef.Factory.defineElementType(eleTypeName), new EntityId(idBaseStr), name);
        this.resourceConfigurationId = resourceConfigurationId;
    }

    @Override
    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // Unlike the inherited build, this always builds a computer-system CTD entity, whatever
        // the element type name, and passes the type name on as given.
        ctdObject = getCtdBuilder().buildCtdComputerSystem(entityId.toString(), name, eleDef.getTypeName());
    }

    @Override
    public CtdEntity getCtdEntity() {
        return super.getCtdEntity();
    }

    @Override
    public CtdEntity getOrBuildCtdEntity() throws NimException {
        return super.getOrBuildCtdEntity();
    }

    public String getResourceProperty(String name) {
        Map<String, String> resourcePropertiesSection;
        // Returns null both when no adaptor is attached and when the resource has no properties
        // section; the assignment inside the condition avoids a second getProperties call.
        if (genResourceAdaptor != null && (resourcePropertiesSection = genResourceAdaptor.getResource().getProperties()) != null) {
            Log.debug("getResourceProperty: " + name + "=" + resourcePropertiesSection.get(name));
            return resourcePropertiesSection.get(name);
        }
        return null;
    }

    public boolean getResourcePropertyAsBoolean(String name, boolean defaultVal) {
        String strValue;
        // Parsing ignores case and accepts three spellings for each value; for example "Yes" gives
        // true, while "off" or an empty or missing value falls back to defaultVal.
        if (!StringUtils.isEmpty((strValue = getResourceProperty(name)))) {
            strValue = strValue.toLowerCase();
            if (strValue.equals("true") || strValue.equals("yes") || strValue.equals("1")) {
                return true;
            } else if (strValue.equals("false") || strValue.equals("no") || strValue.equals("0")) {
                return false;
            }
        }
        return defaultVal;
    }

    public GenResourceAdaptor getResourceAdaptor() {
        return genResourceAdaptor;
    }

    public void setResourceAdaptor(GenResourceAdaptor genResourceAdaptor) {
        this.genResourceAdaptor = genResourceAdaptor;
    }

    public void buildAndSetResourceAdaptor(ProbeResource probeResource) throws NimException {
        // Wraps the probe resource in a new adaptor tied to the shared GenProbeBase instance,
        // replacing any adaptor already set.
        setResourceAdaptor(new GenResourceAdaptor(probeResource, true, GenProbeBase.getInstance()));
    }

    public boolean isActive() {
        return genResourceAdaptor.isActive();
    }

    public String getIntervalStr() {
        return genResourceAdaptor.getIntervalStr();
    }

    public String getIpAddr() {
        // Without an adaptor, the element name is returned in place of an address.
        if (genResourceAdaptor != null) {
            return genResourceAdaptor.getIpAddr();
        }
        return getName();
    }

    public String getResourceConfigurationId() {
        return resourceConfigurationId;
    }    
}
