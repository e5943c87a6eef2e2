/* Stand-in for the SDK class com.brivedex.probe.common.cms.collector.Node (a monitored graph vertex), written from this project's calls; equal by id. */
package com.brivedex.probe.common.cms.collector;

import java.util.LinkedHashMap;
import java.util.Map;

public class Node<E extends Enum<E>> {
    private final String id;
    private final E type;
    private String name;
    private String source;
    private String baseMonitorName;
    private String ciName;
    private String baseTargetPath;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public Node(String id, E type) {
        this.id = id;
        this.type = type;
    }

    public String getUuid() {
        return id;
    }

    public E getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setBaseMonitorName(String baseMonitorName) {
        this.baseMonitorName = baseMonitorName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getBaseTargetPath() {
        return baseTargetPath;
    }

    public void setBaseTargetPath(String baseTargetPath) {
        this.baseTargetPath = baseTargetPath;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Node && id.equals(((Node<?>) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
