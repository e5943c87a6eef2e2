/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdEntity (a labelled vertex), written from this project's calls. */
package com.brivedex.ids.ctd.base;

public abstract class CtdEntity extends CtdObject {
    private final String label;
    private boolean deleted;
    private String[] definitionExcludes = new String[0];

    protected CtdEntity(String id, String label) {
        super(id);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void markDeleted() {
        deleted = true;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDefinitionExcludes(String[] monitorKeys) {
        definitionExcludes = monitorKeys == null ? new String[0] : monitorKeys;
    }

    public String[] getDefinitionExcludes() {
        return definitionExcludes;
    }
}
