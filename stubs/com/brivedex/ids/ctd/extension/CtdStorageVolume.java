/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdStorageVolume, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdStorageVolume extends CtdRunningHardware {
    public CtdStorageVolume(String id, String label) {
        super(id, label);
    }
}
