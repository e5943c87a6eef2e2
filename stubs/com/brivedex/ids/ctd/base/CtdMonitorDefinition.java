/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdMonitorDefinition (a metric's definition vertex), written from this project's calls. */
package com.brivedex.ids.ctd.base;

public class CtdMonitorDefinition extends CtdObject {
    public CtdMonitorDefinition(String id) {
        super(id);
    }
}
