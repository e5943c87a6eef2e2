/*
 * Stand-in for the SDK class com.brivedex.nimbus.NimVar (the robot's variables), written from
 * this project's calls. 15 is the robot's IP address, 21 the local device id (derived from the
 * host name).
 */
package com.brivedex.nimbus;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NimVar {
    public static final int NIMV_ROBOTIP = 15;
    public static final int NIMV_DEVICEID = 21;
    private static final NimVar INSTANCE = new NimVar();

    public static NimVar getInstance() {
        return INSTANCE;
    }

    public String getAsString(int id) throws NimException {
        try {
            switch (id) {
                case NIMV_ROBOTIP:
                    return InetAddress.getLocalHost().getHostAddress();
                case NIMV_DEVICEID:
                    return "D" + NimSecurityBase.md5Digest(InetAddress.getLocalHost().getHostName());
                default:
                    throw new NimException(4, "Unknown robot variable " + id);
            }
        } catch (UnknownHostException ex) {
            throw new NimException(1, ex);
        }
    }
}
