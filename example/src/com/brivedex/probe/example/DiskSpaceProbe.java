/*
 * Runs as a probe that, on each collection cycle for a resource, turns the configured folders into
 * inventory elements. If no folders are given, it uses every file-system root instead. Each
 * element carries its free percentage and its free and total megabytes. The constructor registers
 * the setup field and the per-resource fields, and main starts the probe. getUpdatedInventory does
 * the collecting, and testResource reuses it, so a test sees exactly what a cycle would report. A
 * missing folder fails the whole collection rather than being skipped.
 */
package com.brivedex.probe.example;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.CtdBuilderUtils;
import com.brivedex.probe.framework.devkit.InventoryDataset;
import com.brivedex.probe.framework.devkit.ProbeBase;
import com.brivedex.probe.framework.devkit.configuration.CtdPropertyDefinitionsList;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.interfaces.IProbeInventoryCollection;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;

import java.io.File;
import java.io.IOException;

/**
 * Example probe: reports the space of file systems of this machine. Each resource names the
 * folders to watch in its "paths" property (separated by ';'; default: the file-system roots).
 * Each folder becomes a StorageVolume element with its free and total space, as defined in
 * probe_schema.cfg.
 */
public class DiskSpaceProbe extends ProbeBase implements IProbeInventoryCollection {
    public static final String PROBE_NAME = "diskspace";
    /**
     * Bytes per mebibyte. The long division below truncates, so 1,572,864 bytes reports as 1 MB.
     */
    private static final long MB = 1024L * 1024L;

    public DiskSpaceProbe(String[] args) throws NimException {
        super(args, PROBE_NAME, "1.0", "Example Company");
        // The fields the admin UI shows for the probe's setup and for each resource
        CtdPropertyDefinitionsList setup = CtdPropertyDefinitionsList.createCtdPropertyDefinitionsList("SETUP", null);
        setup.addIntegerPropertyUsingEditField("loglevel", "Log level", 3);
        CtdPropertyDefinitionsList resource = CtdPropertyDefinitionsList.createCtdPropertyDefinitionsList("RESOURCE", null);
        resource.addStandardActiveProperty();
        resource.addStandardHostProperty();
        resource.addStandardIntervalProperty();
        // The second argument gives the location of the value under the resource section,
        // alongside the field definition.
        resource.add(CtdBuilderUtils.buildStringDef("paths", "Folders (separated by ;)"), "properties/paths");
    }

    public static void main(String[] args) throws Exception {
        new DiskSpaceProbe(args).start();
    }

    /**
     * A null, empty or blank property falls back to File.listRoots(). Parts are trimmed, and split
     * drops trailing empty parts but keeps inner ones. So "a;" yields one folder, while "a;;b"
     * yields three, the middle one an empty path that fails the isDirectory check below.
     */
    private static File[] folders(ResourceConfig res) {
        String paths = res.getResourceProperty("paths");
        if (paths == null || paths.trim().isEmpty()) {
            return File.listRoots();
        }
        String[] parts = paths.split(";");
        File[] files = new File[parts.length];
        for (int i = 0; i < parts.length; i++) {
            files[i] = new File(parts[i].trim());
        }
        return files;
    }

    @Override
    public IInventoryDataset getUpdatedInventory(ResourceConfig res, IInventoryDataset previous) throws Exception {
        InventoryDataset ds = new InventoryDataset(res);
        ElementDef volumeDef = ElementDef.Factory.defineElementType("StorageVolume");
        // A fresh dataset is built on every cycle. The previous dataset passed in is never
        // consulted.
        for (File folder : folders(res)) {
            // Throwing ends the cycle for this resource, so folders that were already measured are
            // not returned either. CallbackHandlerTest expects this message as the testResource
            // error.
            if (!folder.isDirectory()) {
                throw new IOException("No such folder: " + folder);
            }
            long total = folder.getTotalSpace();
            // Usable space counts only what this JVM may write, which can be less than the free
            // space the file system reports.
            long free = folder.getUsableSpace();
            // The path string is both the entity id within the resource and the element name, so
            // two spellings of one folder give two elements.
            Element volume = Element.addInstance(ds, volumeDef, new EntityId(res, folder.getPath()), folder.getPath(), res);
            // getTotalSpace returns 0 when the path names no partition; the guard keeps the result
            // from being NaN. For example, 25 GB usable of 100 GB gives 25.0.
            volume.setMetric(volumeDef.getMetricDef("Free_Space_Pct"), total == 0 ? 0.0 : 100.0 * free / total);
            volume.setMetric(volumeDef.getMetricDef("FreeSpaceMB"), free / MB);
            volume.setMetric(volumeDef.getMetricDef("TotalSpaceMB"), total / MB);
        }
        // The end time is stamped only after every folder has been measured.
        ds.setEndTime(System.currentTimeMillis());
        return ds;
    }

    @Override
    public IInventoryDataset testResource(ResourceConfig res) throws Exception {
        return getUpdatedInventory(res, null);
    }
}
