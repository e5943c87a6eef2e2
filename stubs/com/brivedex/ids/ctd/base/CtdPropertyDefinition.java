/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdPropertyDefinition (one configuration field), written from this project's calls. */
package com.brivedex.ids.ctd.base;

public abstract class CtdPropertyDefinition<T> {
    private final String fieldName;
    private final String label;
    private T defaultValue;
    private boolean hidden;
    private boolean readOnly;

    protected CtdPropertyDefinition(String fieldName, String label) {
        this.fieldName = fieldName;
        this.label = label;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getLabel() {
        return label;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(T v) {
        defaultValue = v;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
