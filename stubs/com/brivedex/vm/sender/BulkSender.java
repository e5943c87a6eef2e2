/* Stand-in for the SDK class com.brivedex.vm.sender.BulkSender, written from this project's calls: sends each message at once (no accumulation here). */
package com.brivedex.vm.sender;

public class BulkSender extends Sender {
    public BulkSender(int accumulationIntervalMillis) {
    }
}
