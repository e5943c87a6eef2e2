/* Stand-in for the SDK's message deliverer of a data collector, written from this project's calls: prints each message it delivers. */
package com.brivedex.vm.collector;

import com.brivedex.nimbus.NimAlarm;
import com.brivedex.nimbus.NimQoS;
import com.brivedex.vm.sender.QueuedSender;

public class Deliverer extends QueuedSender {
    public void alarm(NimAlarm alarm) {
        add(alarm);
    }

    public void qos(NimQoS qos) {
        add(qos);
    }
}
