/*
 * Stand-in for the SDK class com.brivedex.vm.sender.Sender, written from this project's calls.
 * The hub is not here: each message handed to a sender is printed as one line on standard output.
 */
package com.brivedex.vm.sender;

import com.brivedex.nimbus.NimAlarm;
import com.brivedex.nimbus.NimQoS;

public abstract class Sender {
    public void add(NimQoS qos) {
        send(qos);
    }

    public void add(NimAlarm alarm) {
        send(alarm);
    }

    /** Sends (prints) one message. */
    protected void send(Object message) {
        System.out.println(message);
    }
}
