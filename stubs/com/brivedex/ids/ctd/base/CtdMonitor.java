/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdMonitor (a monitor instance vertex), written from this project's calls. */
package com.brivedex.ids.ctd.base;

public class CtdMonitor extends CtdObject {
    private final String definitionName;

    public CtdMonitor(String id, String definitionName) {
        super(id);
        this.definitionName = definitionName;
    }

    public String getDefinitionName() {
        return definitionName;
    }
}
