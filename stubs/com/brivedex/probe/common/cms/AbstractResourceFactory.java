/*
 * Stand-in for the SDK class com.brivedex.probe.common.cms.AbstractResourceFactory, written from
 * this project's calls: reads the resources of the probe cfg. A resource is /resources/<id>/ with
 * name, active, interval, msg, properties/*, monitors/<n>/ and auto_monitors/<n>/; the monitors of
 * each template (/template/<t>/<n>/) are auto monitors of every resource. A monitor key is
 * "<type>:<vertex id>"."<metric key>" (static) or "<type>:"."<metric key>" (auto).
 */
package com.brivedex.probe.common.cms;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.keys.MonitorKey;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.vm.cfg.AlarmMessageDef;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;
import com.brivedex.vm.cfg.ProbeResource;
import com.brivedex.vm.cfg.QosDef;
import com.brivedex.vm.cfg.ResourceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractResourceFactory extends ResourceFactory {
    public static final String DEFAULT_ALARM_TEXT = "Resource %s is not responding";

    protected AbstractResourceFactory(NimConfig cfg) {
    }

    public Map<String, QosDef> readAllQosDefs(NimConfig cfg) throws NimException {
        return new HashMap<>();
    }

    protected QosDef getDefaultQosDef() {
        return null;
    }

    public ProbeResource readResource(NimConfig cfg, String[] path, Map<String, QosDef> name2qos, Map<String, AlarmMessageDef> name2msg,
            MonitorDefsMgr<?> m) throws NimException {
        Map<String, Object> sec = cfg.getMap(path);
        String id = str(sec, "id", path[path.length - 1]);
        String name = str(sec, "name", id);
        Map<String, String> props = new LinkedHashMap<>();
        Object p = sec.get("properties");
        if (p instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) p).entrySet()) {
                if (!(e.getValue() instanceof Map)) {
                    props.put(e.getKey().toString(), e.getValue() == null ? "" : e.getValue().toString());
                }
            }
        }
        String active = str(sec, "active", "yes");
        boolean isActive = active.equalsIgnoreCase("yes") || active.equalsIgnoreCase("true") || active.equals("1");
        String msg = str(sec, "msg", "ResourceCritical");
        AlarmMessageDef alarm = name2msg == null ? null : name2msg.get(msg);
        if (alarm == null) {
            alarm = new AlarmMessageDef(msg, String.format(DEFAULT_ALARM_TEXT, name), 5);
        }
        String typeName = props.containsKey("type_name") ? props.get("type_name") : "RESOURCE";
        ProbeResource res = new ProbeResource(id, name, typeName, isActive, str(sec, "interval", "60sec"), props, alarm);

        for (Map<String, Object> mon : sections(sec.get("monitors"))) {
            String key = str(mon, "key", "");
            Monitor monitor = new Monitor(key, str(mon, "name", key), instanceOf(key), MonitorKey.getPropKey(key),
                    qosDef(name2qos, str(mon, "qos", "")));
            monitor.setDescription(str(mon, "desc", null));
            monitor.setUnit(str(mon, "unit", null));
            res.getMonitors().add(monitor);
        }
        List<Map<String, Object>> autos = sections(sec.get("auto_monitors"));
        for (String template : cfg.getSectionList(new String[] {"template"})) {
            autos.addAll(sections(cfg.getMap(new String[] {"template", template})));
        }
        for (Map<String, Object> mon : autos) {
            String key = str(mon, "key", "");
            res.getAutoMonitors().add(new AutoMonitor(key, str(mon, "name", key), typeOf(key), MonitorKey.getPropKey(key),
                    qosDef(name2qos, str(mon, "qos", ""))));
        }
        return res;
    }

    private QosDef qosDef(Map<String, QosDef> name2qos, String qos) {
        QosDef def = name2qos == null ? null : name2qos.get(qos);
        if (def == null && !qos.isEmpty()) {
            QosDef dflt = getDefaultQosDef();
            def = new QosDef(qos, dflt == null ? qos : dflt.getDescription(), dflt == null ? "" : dflt.getUnit(),
                    dflt == null ? "" : dflt.getShortUnit(), dflt == null ? "QOS_MACHINE" : dflt.getGroup(), false, 0, false, false);
        }
        return def;
    }

    /** The first quoted part of a monitor key, "<type>:<instance>". */
    private static String head(String key) {
        int i = key.lastIndexOf("\".\"");
        return (i < 0 ? key : key.substring(0, i)).replace("\"", "");
    }

    private static String typeOf(String key) {
        String h = head(key);
        int c = h.indexOf(':');
        return c < 0 ? h : h.substring(0, c);
    }

    private static String instanceOf(String key) {
        String h = head(key);
        int c = h.indexOf(':');
        return c < 0 ? "" : h.substring(c + 1);
    }

    private static String str(Map<String, Object> m, String key, String dflt) {
        Object v = m.get(key);
        return v == null || v instanceof Map || v.toString().isEmpty() ? dflt : v.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sections(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof Map) {
            for (Object v : ((Map<?, ?>) o).values()) {
                if (v instanceof Map) {
                    out.add((Map<String, Object>) v);
                }
            }
        }
        return out;
    }
}
