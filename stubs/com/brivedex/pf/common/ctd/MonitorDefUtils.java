/*
 * Stand-in for the SDK class com.brivedex.pf.common.ctd.MonitorDefUtils, written from this
 * project's calls: the current metric values of each graph vertex.
 */
package com.brivedex.pf.common.ctd;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.keys.MonitorKey;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class MonitorDefUtils {
    private static final Map<CtdObject, Map<String, Object>> VALUES = Collections.synchronizedMap(new WeakHashMap<>());

    public static void setMonitorValue(Object value, String metricKey, CtdEntity e) {
        putValue(e, metricKey, value);
    }

    public static void putValue(CtdObject v, String metricKey, Object value) {
        VALUES.computeIfAbsent(v, k -> Collections.synchronizedMap(new LinkedHashMap<>())).put(metricKey, value);
    }

    public static Object getMonitorValue(CtdObject v, String metricKey) {
        Map<String, Object> m = VALUES.get(v);
        return m == null ? null : m.get(metricKey);
    }

    /** The metric keys set on a vertex, with their values. */
    public static Map<String, Object> getMonitorValues(CtdObject v) {
        Map<String, Object> m = VALUES.get(v);
        return m == null ? Collections.emptyMap() : new LinkedHashMap<>(m);
    }

    /** The key of the static monitor of a definition on a vertex: "<type>:<vertex id>"."<metric key>". */
    public static String getMonitorDefinitionInstanceKey(CtdMonitorDefinition d, CtdObject parent, GraphHelper g) throws NimException {
        return new MonitorKey(parent.getCustomPropertyAsString("probeClassification"), parent.getId(),
                d.getCustomPropertyAsString("metric_key")).toString();
    }
}
