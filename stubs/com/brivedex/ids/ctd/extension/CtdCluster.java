/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdCluster, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdCluster extends CtdGroup {
    public CtdCluster(String id, String label) {
        super(id, label);
    }
}
