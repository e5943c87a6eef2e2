package com.brivedex.probe.framework.genprobe.cfg;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;
import com.brivedex.probe.framework.genprobe.GenProbeBase;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Monitor definitions keyed by GenMonitorType, including types whose names are read from
 * configuration at startup.
 */
public class GenMonitorDefsMgr extends MonitorDefsMgr<GenMonitorType> {


    public GenMonitorDefsMgr(NimConfig cfg) throws NimException {
        super(GenMonitorType.class, cfg);
        // Runtime types must receive their configured names before item definitions are built, so
        // element types and monitor lookups use those names. Any failure is logged and thrown on,
        // so no manager is built without its item definitions.
        try {
            addRuntimeEnumTypesIfNecessary();
            buildItemDefs();
            if (GenProbeBase.getInstance() != null) {
                GenProbeBase.getInstance().setGenMonitorDefsMgr(this);
            }
        } catch (Exception ex) {
            Log.error("GenMonitorDefsMgr Initialization Error:" + ex.getMessage(), ex);
            throw ex;
        }

    }

    @Override
    public GenMonitorType getEnum(String enumName) {
        Log.debug("GenMonitorDefsMgr.getEnumConstants called");
        return GenMonitorType.getEnum(enumName);
    }

    @Override
    public GenMonitorType[] getEnumConstants() {
        Log.debug("GenMonitorDefsMgr.getEnumConstants called");
        return GenMonitorType.getEnumConstants();
    }

    /**
     * Each configured name not already known takes one spare constant. Running out of spares
     * throws NimException, which skips building the item definitions.
     */
    private void addRuntimeEnumTypesIfNecessary() throws NimException {
        // check for custom types that need to be added at runtime
        for (String typeName : readListOfAllEnumTypeNames()) {
            GenMonitorType.getEnumOrAddAtRuntime(typeName);
        }
    }


    private void buildItemDefs() throws NimException {

        // read all monitors for each type and build an ItemDef for it
        for (GenMonitorType monType : GenMonitorType.class.getEnumConstants()) {
            ElementDef itemDef = ElementDef.Factory.defineElementType(monType.toString());
            List<MonitorDef<GenMonitorType>> defs = this.getMonitorDefs(monType);
            for (MonitorDef<GenMonitorType> def : defs) {
                // The TypeDefinitionInfo entry configures the element type itself and is never
                // turned into a metric, whether active or not.
                if (def.getKey().equals("TypeDefinitionInfo")) {
                    // The TypeDefinitionInfo section provides data to configure the ItemDef itself
                    String baseElementClass = (String) def.getCMSDefn().get("base_element_type");
                    // ctd_type takes precedence, and CtdType is read only when ctd_type is missing
                    // or empty. A value that is not a String fails the cast with
                    // ClassCastException.
                    String ctdClassName = (String) def.getCMSDefn().get("ctd_type");
                    if (StringUtils.isEmpty(ctdClassName)) {
                        ctdClassName = (String) def.getCMSDefn().get("CtdType");
                    }
                    if (!StringUtils.isEmpty(ctdClassName)) {
                        itemDef.setCtdClassName(ctdClassName);
                    }
                    String icon = (String) def.getCMSDefn().get("icon");
                    Log.info("For Monitor Type: " + monType + " the base_element_type=" + baseElementClass + "   ctd_type=" + ctdClassName + "   icon=" + icon);
                    if (!StringUtils.isEmpty(icon)) {
                        itemDef.setIcon(icon);
                    }
                } else {
                    if (!def.isActive()) {
                        // skip inactive monitor definitions
                        continue;
                    }
                    final String propName = makeVariableName(def.getKey());
                    if (!def.getKey().equals(propName)) {
                        Log.debug("GenMonitorDefsMgr.makeVariableName key: " + def.getKey() + "   created name: " + propName + " which differs from the key!");
                    }

                    // add a metric definition
                    MetricDef metricDef = new MetricDef(propName, def.getDescription(), def.getMiPath(), def.getQos());
                    itemDef.addMetricDef(metricDef);
                    metricDef.setMonitorDef(def);
                }
            }
        }
    }

    /**
     * Turns a monitor key into a variable name: letters, digits and '_' are kept,
     * '%' becomes "Pct" and every other character becomes '_'.
     * @param key the monitor key
     * @return the variable name
     */
    public static String makeVariableName(String key) {

        // Example: "CPU Usage %" becomes "CPU_Usage_Pct". Only ASCII letters and digits are kept,
        // so accented letters also become '_'. Different keys can give the same name: "a-b" and
        // "a.b" both give "a_b". A null key throws NullPointerException.
        StringBuilder newName = new StringBuilder();
        for (char c : key.toCharArray()) {
            if (c == '_' || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                newName.append(c);
            } else if (c == '%') {
                // map percent sign to Pct
                newName.append("Pct");
            } else {
                newName.append('_');
            }
        }
        return newName.toString();
    }
    /**
     * Keyed by type name and monitor key, for example "HOST.cpu". Entries are never evicted.
     */
    private HashMap<String, MonitorDef<GenMonitorType>> monDefCache = new HashMap<String, MonitorDef<GenMonitorType>>();

    @Override
    public MonitorDef<GenMonitorType> getMonitorDef(GenMonitorType nodeType, String mKey) throws NimException {
        String cacheKey = nodeType.getName() + "." + mKey;
        MonitorDef<GenMonitorType> monDef = monDefCache.get(cacheKey);
        // A null result from the superclass is stored but still misses on the next call, so an
        // absent definition is looked up again every time.
        if (monDef == null) {
            monDef = super.getMonitorDef(nodeType, mKey);
            monDefCache.put(cacheKey, monDef);
        }
        return monDef;
    }

}
