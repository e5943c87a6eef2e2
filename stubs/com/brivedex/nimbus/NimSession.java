/*
 * Stand-in for the SDK class com.brivedex.nimbus.NimSession, written from this project's calls:
 * the session of a request from the hub. A reply is printed as one line on standard output.
 */
package com.brivedex.nimbus;

public class NimSession {
    public void sendReply(int code, Object reply) {
        System.out.println("REPLY code=" + code + " " + reply);
    }
}
