/* Stand-in for the SDK class com.brivedex.vm.common.RobotInfo (the robot the probe runs under), written from this project's calls. */
package com.brivedex.vm.common;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class RobotInfo {
    private final String hostName;

    public RobotInfo() {
        String h;
        try {
            h = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ex) {
            h = "localhost";
        }
        hostName = h;
    }

    public String getOrigin() {
        return System.getProperty("probe.origin", hostName);
    }

    public String getHubName() {
        return System.getProperty("probe.hub", "hub");
    }

    public String getRobotName() {
        return hostName;
    }
}
