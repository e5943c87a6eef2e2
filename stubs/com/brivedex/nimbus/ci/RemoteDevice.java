/* Stand-in for the SDK class com.brivedex.nimbus.ci.RemoteDevice, written from this project's calls. */
package com.brivedex.nimbus.ci;

public class RemoteDevice {
    private final String host;
    private final String ip;

    public RemoteDevice(String host, String ip) {
        this.host = host;
        this.ip = ip;
    }

    @Override
    public String toString() {
        return host + "(" + ip + ")";
    }
}
