/*
 * Stand-in for the SDK class com.brivedex.vm.cfg.AutoMonitor, written from this project's calls:
 * a monitor applied to every node of one element type.
 */
package com.brivedex.vm.cfg;

public class AutoMonitor {
    private final String key;
    private final String name;
    private final String typeName;
    private final String metricKey;
    private final QosDef qosDef;

    public AutoMonitor(String key, String name, String typeName, String metricKey, QosDef qosDef) {
        this.key = key;
        this.name = name;
        this.typeName = typeName;
        this.metricKey = metricKey;
        this.qosDef = qosDef;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /** The element type whose nodes it monitors. */
    public String getTypeName() {
        return typeName;
    }

    public String getMetricKey() {
        return metricKey;
    }

    public QosDef getQosDef() {
        return qosDef;
    }
}
