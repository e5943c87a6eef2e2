/*
 * Stand-in for the SDK class com.brivedex.probe.common.cms.cfg.MonitorDefsMgr, written from this
 * project's calls: reads every /readonly/monitors/<Type>/<Mon>/ of a mondef cfg, in order. Types
 * are matched by name (case ignored) at query time, through getEnum and toString().
 */
package com.brivedex.probe.common.cms.cfg;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MonitorDefsMgr<T> {
    private static final String[] MONITORS = {"readonly", "monitors"};

    private final Class<T> enumClass;
    private final Map<String, List<MonitorDef<T>>> defsByType = new LinkedHashMap<>();
    private final List<String> typeNames = new ArrayList<>();

    public MonitorDefsMgr(Class<T> enumClass, NimConfig cfg) throws NimException {
        this.enumClass = enumClass;
        for (String type : cfg.getSectionList(MONITORS)) {
            typeNames.add(type);
            List<MonitorDef<T>> defs = defsByType.computeIfAbsent(type.toLowerCase(), k -> new ArrayList<>());
            String[] typePath = {"readonly", "monitors", type};
            for (String mon : cfg.getSectionList(typePath)) {
                Map<String, Object> raw = cfg.getMap(new String[] {"readonly", "monitors", type, mon});
                defs.add(new MonitorDef<>(this, type, mon, raw));
            }
        }
    }

    public List<String> readListOfAllEnumTypeNames() throws NimException {
        return new ArrayList<>(typeNames);
    }

    public List<MonitorDef<T>> getMonitorDefs(T type) throws NimException {
        if (type == null) {
            return Collections.emptyList();
        }
        List<MonitorDef<T>> defs = defsByType.get(type.toString().toLowerCase());
        return defs == null ? new ArrayList<>() : new ArrayList<>(defs);
    }

    public List<MonitorDef<T>> getMonitorDefs() {
        List<MonitorDef<T>> all = new ArrayList<>();
        for (List<MonitorDef<T>> defs : defsByType.values()) {
            all.addAll(defs);
        }
        return all;
    }

    public MonitorDef<T> getMonitorDef(T type, String key) throws NimException {
        for (MonitorDef<T> def : getMonitorDefs(type)) {
            if (def.getKey().equals(key)) {
                return def;
            }
        }
        return null;
    }

    public T getEnum(String name) {
        for (T t : getEnumConstants()) {
            if (t.toString().equalsIgnoreCase(name)) {
                return t;
            }
        }
        return null;
    }

    public T[] getEnumConstants() {
        return enumClass.getEnumConstants();
    }
}
