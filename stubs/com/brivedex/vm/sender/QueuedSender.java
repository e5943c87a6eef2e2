/* Stand-in for the SDK class com.brivedex.vm.sender.QueuedSender, written from this project's calls: sends each message at once. */
package com.brivedex.vm.sender;

public class QueuedSender extends Sender {
    public QueuedSender() {
    }
}
