/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdConfig (a vertex holding configuration values), written from this project's calls. */
package com.brivedex.ids.ctd.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class CtdConfig extends CtdObject {
    private final String definitionName;
    private Map<String, Object> propertyValues = new LinkedHashMap<>();

    public CtdConfig(String id, String definitionName) {
        super(id);
        this.definitionName = definitionName;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public Map<String, Object> getPropertyValues() {
        return propertyValues;
    }

    public void setPropertyValues(Map<String, Object> values) {
        propertyValues = values == null ? new LinkedHashMap<>() : new LinkedHashMap<>(values);
    }
}
