/* Stand-in for the SDK class com.brivedex.nimbus.ci.ConfigurationItem, written from this project's calls. */
package com.brivedex.nimbus.ci;

public class ConfigurationItem {
    private final String ciType;
    private final String ciName;
    private final RemoteDevice device;

    public ConfigurationItem(String ciType, String ciName, RemoteDevice device) {
        this.ciType = ciType;
        this.ciName = ciName;
        this.device = device;
    }

    @Override
    public String toString() {
        return ciType + "/" + ciName + "@" + device;
    }
}
