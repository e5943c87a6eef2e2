/*
 * Stand-in for the SDK class com.brivedex.vm.cfg.Monitor, written from this project's calls: one
 * monitor of a resource, the metric "prop" of the graph vertex "vertexId", sent as a QoS.
 */
package com.brivedex.vm.cfg;

import com.brivedex.nimbus.NimQoS;

public class Monitor {
    private final String key;
    private final String name;
    private final String vertexId;
    private final String metricKey;
    private String description;
    private String unit;
    private String mi;
    private String devId;
    private QosDef qosDef;
    private NimQoS qos;

    public Monitor(String key, String name, String vertexId, String metricKey, QosDef qosDef) {
        this.key = key;
        this.name = name;
        this.vertexId = vertexId;
        this.metricKey = metricKey;
        this.qosDef = qosDef;
        this.qos = new NimQoS(null, null, qosDef == null ? null : qosDef.getName(), false);
        if (qosDef != null) {
            qos.setDefinition(qosDef.getGroup(), qosDef.getDescription(), qosDef.getUnit(), qosDef.getShortUnit(),
                    qosDef.getHasMax(), qosDef.isBoolean(), qosDef.isAsynchronous());
        }
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /** The graph vertex whose metric this monitor sends. */
    public String getVertexId() {
        return vertexId;
    }

    /** The metric's key on that vertex. */
    public String getMetricKey() {
        return metricKey;
    }

    public QosDef getQosDef() {
        return qosDef;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public NimQoS getQoS() {
        return qos;
    }

    public void setQoS(NimQoS qos) {
        this.qos = qos;
    }
}
