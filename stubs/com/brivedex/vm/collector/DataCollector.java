/*
 * Stand-in for the SDK class com.brivedex.vm.collector.DataCollector, written from this project's
 * calls: one resource's collector, run at its interval; run() calls execute().
 */
package com.brivedex.vm.collector;

import com.brivedex.pf.common.log.Log;

public abstract class DataCollector implements Runnable {
    private final Deliverer deliverer = new Deliverer();
    public Deliverer getDeliverer() {
        return deliverer;
    }

    protected abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (RuntimeException ex) {
            Log.error("Data collector failed", ex);
        }
    }
}
