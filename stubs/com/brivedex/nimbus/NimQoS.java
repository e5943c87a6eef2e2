/* Stand-in for the SDK class com.brivedex.nimbus.NimQoS (a QoS message), written from this project's calls. */
package com.brivedex.nimbus;

import com.brivedex.nimbus.ci.ConfigurationItem;

public class NimQoS {
    private final ConfigurationItem ci;
    private String metricType;
    private final String name;
    private String devId;
    private String metId;
    private String target;
    private String source;
    private String group;
    private String description;
    private String unit;
    private String abbr;
    private long measureTime;
    private Object value;
    private boolean isBoolean;

    public NimQoS(ConfigurationItem ci, String metricType, String qosName, boolean async) {
        this.ci = ci;
        this.metricType = metricType;
        this.name = qosName;
    }

    /** The metric type part of the metric's "ciType:metricType". */
    public void setMetricType(String metricType) {
        this.metricType = metricType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }

    public void setMetId(String metId) {
        this.metId = metId;
    }

    public String getMetId() {
        return metId;
    }

    public NimQoS setTarget(String target) {
        this.target = target;
        return this;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDefinition(String group, String descr, String unit, String abbr, boolean hasMax, boolean isBool, boolean async) {
        this.group = group;
        this.description = descr;
        this.unit = unit;
        this.abbr = abbr;
        this.isBoolean = isBool;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public void setValue(double v) {
        value = v;
    }

    public void setValue(long v) {
        value = v;
    }

    public void setValue(int v) {
        value = v;
    }

    public void setValue(boolean v) {
        value = v;
    }

    public void setNull() {
        value = null;
    }

    public void setIsBoolean(boolean isBoolean) {
        this.isBoolean = isBoolean;
    }

    public Object getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "QOS name=" + name + " source=" + source + " target=" + target + " value=" + value
                + (unit == null ? "" : " unit=" + unit) + " metricType=" + metricType
                + " devId=" + devId + " metId=" + metId + (ci == null ? "" : " ci=" + ci);
    }
}
