/*
 * Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdObject, written from this project's
 * calls: a graph vertex with an id, custom properties and standard (typed) properties.
 */
package com.brivedex.ids.ctd.base;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CtdObject {
    private final String id;
    private String typeName;
    private final Map<String, Object> customProperties = new LinkedHashMap<>();
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected CtdObject(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Object getCustomProperty(String key) {
        return customProperties.get(key);
    }

    /** The value's text, or null when absent. */
    public String getCustomPropertyAsString(String key) {
        Object v = customProperties.get(key);
        return v == null ? null : v.toString();
    }

    public void setCustomProperty(String key, Object value) {
        customProperties.put(key, value);
    }

    public Map<String, Object> getCustomProperties() {
        return customProperties;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    protected void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCtdType() {
        return typeName != null ? typeName : getClass().getSimpleName();
    }
}
