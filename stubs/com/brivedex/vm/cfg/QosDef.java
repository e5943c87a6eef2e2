/* Stand-in for the SDK class com.brivedex.vm.cfg.QosDef (a QoS definition), written from this project's calls. */
package com.brivedex.vm.cfg;

public class QosDef {
    private final String name;
    private final String description;
    private final String unit;
    private final String shortUnit;
    private final String group;
    private final boolean hasMax;
    private final boolean isBoolean;
    private final boolean isAsync;

    public QosDef(String name, String description, String unit, String shortUnit, String group, boolean hasMax, double max,
            boolean isBoolean, boolean isAsync) {
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.shortUnit = shortUnit;
        this.group = group;
        this.hasMax = hasMax;
        this.isBoolean = isBoolean;
        this.isAsync = isAsync;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public String getShortUnit() {
        return shortUnit;
    }

    public String getGroup() {
        return group;
    }

    public boolean getHasMax() {
        return hasMax;
    }

    public boolean isBoolean() {
        return isBoolean;
    }

    public boolean isAsynchronous() {
        return isAsync;
    }
}
