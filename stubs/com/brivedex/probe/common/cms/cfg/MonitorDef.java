/*
 * Stand-in for the SDK class com.brivedex.probe.common.cms.cfg.MonitorDef, written from this
 * project's calls: one section /readonly/monitors/<Type>/<Mon>/ of mondef.cfg.
 */
package com.brivedex.probe.common.cms.cfg;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MonitorDef<T> {
    private static volatile boolean defaultMonitorTypeToQosOnly;

    private final MonitorDefsMgr<T> mgr;
    private final String typeName;
    private final String sectionName;
    private final Map<String, Object> raw;

    public MonitorDef(MonitorDefsMgr<T> mgr, String typeName, String sectionName, Map<String, Object> raw) {
        this.mgr = mgr;
        this.typeName = typeName;
        this.sectionName = sectionName;
        this.raw = raw;
    }

    public static void setDefaultMonitorTypeToQosOnly(boolean flag) {
        defaultMonitorTypeToQosOnly = flag;
    }

    private String str(String key) {
        Object v = raw.get(key);
        return v == null || v instanceof Map ? null : v.toString();
    }

    public String getKey() {
        String k = str("key");
        return k == null || k.isEmpty() ? sectionName : k;
    }

    public String getName() {
        String n = str("name");
        return n == null ? getKey() : n;
    }

    public String getDescription() {
        String d = str("descr");
        return d == null ? "" : d;
    }

    public String getUnit() {
        return str("unit");
    }

    public String getQos() {
        return str("qos");
    }

    public String getMiPath() {
        return str("MiPath");
    }

    public boolean isActive() {
        String a = str("active");
        return a == null || !(a.equalsIgnoreCase("no") || a.equalsIgnoreCase("false") || a.equals("0"));
    }

    public String getTypeName() {
        return typeName;
    }

    public T getType() {
        return mgr.getEnum(typeName);
    }

    public String getMonitorType() {
        String t = str("type");
        if (t == null || t.isEmpty()) {
            return defaultMonitorTypeToQosOnly ? "qos" : "value";
        }
        return t;
    }

    public boolean isMonitorTypeNone() {
        return "none".equalsIgnoreCase(getMonitorType());
    }

    /** Enum constant name to the value sent, from the subsection "conversion". */
    public Map<String, ?> getConversionMap() {
        Object c = raw.get("conversion");
        if (c instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, ?> m = (Map<String, ?>) c;
            return m;
        }
        return Collections.emptyMap();
    }

    public Map<String, Object> getCMSDefn() {
        return new LinkedHashMap<>(raw);
    }

    /** The key of the monitor definition in the graph: "<Type>.<key>". */
    public Object getMonitorDefKey() {
        return typeName + "." + getKey();
    }
}
