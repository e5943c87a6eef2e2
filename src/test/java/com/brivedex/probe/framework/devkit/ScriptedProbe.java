/*
 * Gives the process tests a probe whose output they can predict and drive. main registers a
 * post-collection action that prints POST with the resource name. It also starts a thread that
 * maps standard-input lines to restart, stop and interrupt, and then starts the probe. The
 * collection fails or reports items according to a per-resource cycle count, and the lifecycle
 * hooks print their arguments so tests can check the order of start, restart and stop.
 */
package com.brivedex.probe.framework.devkit;

import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.interfaces.IProbeDoContinuously;
import com.brivedex.probe.framework.devkit.interfaces.IProbeInventoryCollection;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;
import com.brivedex.probe.framework.genprobe.collector.GenProbeDataCollector;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A probe for the tests, run in its own process and folder. Per resource and cycle n it reports
 * the elements named in the property "items_first" (cycle 1) or "items_later", each with the
 * metric Value = 10 * n + its position, and fails in the cycles listed in "fail_cycles". Its
 * doContinuously() blocks until interrupted. It reads the steps "restart", "stop" and "interrupt"
 * (interrupts the doContinuously threads and waits for them to end) from its standard input.
 */
public class ScriptedProbe extends ProbeBase implements IProbeInventoryCollection, IProbeDoContinuously {
    /**
     * The cycle number for each resource name, starting at 1. It is never cleared, so a restart
     * continues the numbering.
     */
    private final Map<String, Integer> cycles = new HashMap<>();

    public ScriptedProbe(String[] args) throws NimException {
        super(args, "scripted", "1.0", "Test");
    }

    public static void main(String[] args) throws Exception {
        ScriptedProbe probe = new ScriptedProbe(args);
        // Registered before start so the very first collection already prints the POST lines the
        // tests wait for.
        GenProbeDataCollector.addPostExecutionAction(res -> System.out.println("POST " + res.getName()));
        Thread script = new Thread(() -> new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(step -> {
            if (step.equals("restart")) {
                probe.internalRestart();
            } else if (step.equals("stop")) {
                probe.terminate();
            } else if (step.equals("interrupt")) {
                // Only threads named "IDoContinuously" are interrupted. joinUninterruptibly keeps
                // waiting even if this thread is itself interrupted, so INTERRUPTED is printed
                // only after they have ended.
                Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("IDoContinuously")).forEach(t -> {
                    t.interrupt();
                    Uninterruptibles.joinUninterruptibly(t);
                });
                System.out.println("INTERRUPTED");
            }
        }));
        // Daemon, so the blocked stdin reader never keeps the JVM alive after the probe stops.
        script.setDaemon(true);
        script.start();
        probe.start();
    }

    @Override
    public IInventoryDataset getUpdatedInventory(ResourceConfig res, IInventoryDataset previous) throws Exception {
        // The count is raised before the failure check, so a failing cycle still uses up its
        // number. With fail_cycles = 2, the cycles report 10, throw, then report 30.
        int n = cycles.merge(res.getName(), 1, Integer::sum);
        String fail = res.getResourceProperty("fail_cycles");
        // Entries are matched exactly with no trimming, so "2, 3" does not match cycle 3.
        if (fail != null && Arrays.asList(fail.split(",")).contains(String.valueOf(n))) {
            throw new IllegalStateException("disk offline in cycle " + n);
        }
        InventoryDataset ds = new InventoryDataset(res);
        ElementDef def = ElementDef.Factory.defineElementType("Item");
        // Names are split on commas and used untrimmed as both entity id and element name.
        String[] names = res.getResourceProperty(n == 1 ? "items_first" : "items_later").split(",");
        for (int i = 0; i < names.length; i++) {
            Element e = Element.addInstance(ds, def, new EntityId(res, names[i]), names[i], res);
            // For example, cycle 2 with items "a,b" gives a = 20 and b = 21.
            e.setMetric(def.getMetricDef("Item_Value_Pct"), 10 * n + i);
        }
        return ds;
    }

    @Override
    public IInventoryDataset testResource(ResourceConfig res) throws Exception {
        return getUpdatedInventory(res, null);
    }

    @Override
    public void startupAndRestartInitialization(int restartCounter) {
        System.out.println("LIFECYCLE start " + restartCounter);
        // Delegates so the base start-up work still runs after the marker line.
        super.startupAndRestartInitialization(restartCounter);
    }

    @Override
    public void shutdownAndRestartCleanup(boolean stoppingFlag) {
        System.out.println("LIFECYCLE cleanup " + stoppingFlag);
    }

    @Override
    public void doContinuously() throws InterruptedException {
        System.out.println("LIFECYCLE continuously");
        // Sleeps until interrupted; the InterruptedException propagates out of the method.
        Thread.sleep(Long.MAX_VALUE);
    }
}
