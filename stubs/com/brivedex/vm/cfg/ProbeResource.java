/*
 * Stand-in for the SDK class com.brivedex.vm.cfg.ProbeResource, written from this project's calls:
 * one resource of the probe's cfg (/resources/<id>), and the registry of resource type infos.
 */
package com.brivedex.vm.cfg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProbeResource {
    private static final Map<String, IProbeResourceTypeInfo> TYPE_INFOS = new ConcurrentHashMap<>();

    private final String id;
    private final String name;
    private final String typeName;
    private final boolean active;
    private final int interval;
    private final String intervalStr;
    private final Map<String, String> properties;
    private final ResourceAlarm alarm;
    private final List<Monitor> monitors = new ArrayList<>();
    private final List<AutoMonitor> autoMonitors = new ArrayList<>();

    public ProbeResource(String id, String name, String typeName, boolean active, String intervalStr, Map<String, String> properties,
            AlarmMessageDef alarmMsg) {
        this.id = id;
        this.name = name;
        this.typeName = typeName;
        this.active = active;
        this.intervalStr = intervalStr;
        this.interval = parseInterval(intervalStr);
        this.properties = properties;
        this.alarm = new ResourceAlarm(alarmMsg);
    }

    /** "30", "30s", "30sec", "5min", "1hr" in seconds; 60 when empty or unreadable. */
    public static int parseInterval(String s) {
        if (s == null) {
            return 60;
        }
        String t = s.trim().toLowerCase();
        int i = 0;
        while (i < t.length() && Character.isDigit(t.charAt(i))) {
            i++;
        }
        if (i == 0) {
            return 60;
        }
        int n = Integer.parseInt(t.substring(0, i));
        String unit = t.substring(i).trim();
        if (unit.startsWith("m")) {
            return n * 60;
        }
        if (unit.startsWith("h")) {
            return n * 3600;
        }
        return n;
    }

    public static void registerProbeResourceTypeInfo(IProbeResourceTypeInfo info) {
        TYPE_INFOS.put(info.getTypeName(), info);
    }

    public IProbeResourceTypeInfo getResourceTypeInfo() {
        return typeName == null ? null : TYPE_INFOS.get(typeName);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getProperty(String key) {
        return properties == null ? null : properties.get(key);
    }

    public String getHost() {
        return getProperty("host");
    }

    public boolean isActive() {
        return active;
    }

    public String getIntervalStr() {
        return intervalStr;
    }

    public int getInterval() {
        return interval;
    }

    public ResourceAlarm getAlarm() {
        return alarm;
    }

    public List<Monitor> getMonitors() {
        return monitors;
    }

    public List<AutoMonitor> getAutoMonitors() {
        return autoMonitors;
    }
}
