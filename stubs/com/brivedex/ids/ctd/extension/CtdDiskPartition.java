/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdDiskPartition, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdDiskPartition extends CtdRunningHardware {
    public CtdDiskPartition(String id, String label) {
        super(id, label);
    }
}
