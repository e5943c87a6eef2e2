/*
 * Base class for probes built on GenProbeBase. It adds a debug switch at construction and requires
 * subclasses to implement testResource, which turns one resource configuration into an inventory
 * dataset.
 */
package com.brivedex.probe.framework.devkit;

import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.genprobe.GenProbeBase;

import java.io.File;

public abstract class ProbeBase extends GenProbeBase {
    public ProbeBase(String[] args, String probeName, String version, String company) throws NimException {
        super(args, probeName, version, company);
        // The "debug" path is resolved against the process working directory, and only an existing
        // directory, not a file, sets the publisher property.
        File debugDir = new File("debug");
        if (debugDir.exists() && debugDir.isDirectory()) {
            System.setProperty("com.brivedex.pf.common.graph.GraphPublisher", "debug");
        }

    }

    /**
     * Subclasses overriding these should still call super so GenProbeBase's startup and cleanup
     * run.
     */
    public void startupAndRestartInitialization(int restartCounter) {
        super.startupAndRestartInitialization(restartCounter);
    }

    public void shutdownAndRestartCleanup(boolean stoppingFlag) {
        super.shutdownAndRestartCleanup(stoppingFlag);
    }

    public abstract IInventoryDataset testResource(ResourceConfig resource) throws Exception;
}
