/*
 * Contract that produces an updated inventory dataset for one resource configuration, given the
 * previous dataset.
 */
package com.brivedex.probe.framework.devkit.interfaces;

import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;

public interface IProbeInventoryCollection {

    public IInventoryDataset getUpdatedInventory(ResourceConfig resourceConfig, IInventoryDataset previousDataset) throws Exception;
}
