/*
 * Stand-in for the SDK class com.brivedex.nimbus.NimSession, written from this project's calls:
 * the session of a request from the hub. A reply is printed as one line on standard output and
 * kept, so the caller can read it.
 */
package com.brivedex.nimbus;

public class NimSession {
    private Object lastReply;

    public void sendReply(int code, Object reply) {
        lastReply = reply;
        System.out.println("REPLY code=" + code + " " + reply);
    }

    public Object getLastReply() {
        return lastReply;
    }
}
