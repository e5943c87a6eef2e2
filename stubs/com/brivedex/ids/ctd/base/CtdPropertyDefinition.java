/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdPropertyDefinition (one configuration field), written from this project's calls. */
package com.brivedex.ids.ctd.base;

public abstract class CtdPropertyDefinition<T> {
    private final String fieldName;
    private final String label;
    private final String kind;
    private T defaultValue;
    private boolean hidden;
    private boolean readOnly;

    /** kind: how the admin UI edits it (string, password, number, checkbox, dropdown). */
    protected CtdPropertyDefinition(String fieldName, String label, String kind) {
        this.fieldName = fieldName;
        this.label = label;
        this.kind = kind;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getLabel() {
        return label;
    }

    public String getKind() {
        return kind;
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
