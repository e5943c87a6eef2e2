/*
 * Runs a probe inside this process and plays the hub. It starts the probe on a daemon thread,
 * waits until a callback handler is registered and the probe has a graph, then reads step lines
 * from standard input. Each step becomes a callback-handler call or a GraphBuilderPublisher call
 * on the graph that the probe thread keeps updating, so the order of the lines matters. Steps it
 * does not recognise are ignored. session finds the GenSession of a resource id; publishDirectly
 * uses that session's resource profile.
 */
package com.brivedex.probe.framework.genprobe;

import com.brivedex.nimbus.NimAlarm;
import com.brivedex.nimbus.NimSession;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.interfaces.IProbeInventoryCollection;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.util.GraphBuilderPublisher;
import com.brivedex.probe.framework.devkit.util.Publisher;
import com.brivedex.probe.framework.genprobe.sdk.GenSession;
import com.brivedex.vm.cfg.Monitor;
import com.brivedex.probe.common.ctd.AbstractCtdProbeCallbackHandler;
import com.brivedex.probe.common.ctd.GetCtdArgs;
import com.brivedex.probe.common.service.ServiceManager;
import com.brivedex.vm.ICallbackHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Does the hub's part, and a probe author's calls, for the tests: starts the probe class args[0]
 * in this process and folder, then runs the steps read from standard input: "get", "set:FILE" (a partial graph
 * in JSON; "${probe}" stands for the probe's vertex id), "cb:NAME:JSON", the author's
 * "publish:RESOURCE", "publishAddrs:A,B", "remove:VERTEX", "dump:FILE", "debug:SUFFIX",
 * "direct:RESOURCE", and "stop". Replies are printed by NimSession.
 */
public class HubCaller {
    public static void main(String[] args) throws Exception {
        // The probe needs a public constructor that takes String[]; the cast to Object passes the
        // empty array as that one argument instead of spreading it as varargs.
        GenProbeBase probe = (GenProbeBase) Class.forName(args[0]).getConstructor(String[].class).newInstance((Object) new String[0]);
        Thread run = new Thread(() -> {
            try {
                probe.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        // A daemon thread lets the JVM exit if main ends with an exception while start is still
        // running.
        run.setDaemon(true);
        run.start();
        // Steps need both the handler and the graph, so main polls every 50 ms until both exist;
        // there is no timeout.
        while (ServiceManager.getService(ICallbackHandler.class) == null || probe.getGraph() == null) {
            Thread.sleep(50);
        }
        NimSession session = new NimSession();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String step = in.readLine(); step != null; step = in.readLine()) {
            // The handler is looked up again for each step, so a handler registered later is the
            // one that gets called.
            AbstractCtdProbeCallbackHandler<?> handler = (AbstractCtdProbeCallbackHandler<?>) ServiceManager.getService(ICallbackHandler.class);
            if (step.equals("get")) {
                handler.handleGetCtdConfiguration(session, new GetCtdArgs());
            } else if (step.startsWith("set:")) {
                // substring(4) drops "set:"; the path is resolved against the working folder.
                String json = new String(Files.readAllBytes(Path.of(step.substring(4))), StandardCharsets.UTF_8)
                        .replace("${probe}", probe.getGraph().getIDSProbe().getId());
                handler.handleSetCtdConfiguration(session, json, null);
            } else if (step.startsWith("cb:")) {
                // A limit of 3 keeps any colons inside the JSON; "cb:name:{\"a\":1}" gives ["cb",
                // "name", "{\"a\":1}"].
                String[] parts = step.split(":", 3);
                handler.handleCtdCallback(session, "/hub/robot/probe", parts[1], parts[2], null);
            } else if (step.startsWith("publish:")) {
                // "publishAddrs:" does not match here, because its eighth character is 'A', not
                // ':'.
                GraphBuilderPublisher.publishDiscoveryGraphForResource(probe.getGraph(), session(probe, step.substring(8)).itemResourceProfile);
            } else if (step.startsWith("publishAddrs:")) {
                GraphBuilderPublisher.publishDiscoveryGraph(probe.getGraph(), step.substring(13).split(","));
            } else if (step.startsWith("remove:")) {
                GraphBuilderPublisher.publishObjectRemoval(probe.getGraph(), step.substring(7));
            } else if (step.startsWith("dump:")) {
                GraphBuilderPublisher.dumpGraph(probe.getGraph(), new File(step.substring(5)));
            } else if (step.startsWith("debug:")) {
                GraphBuilderPublisher.saveGraphForDebug(probe.getGraph().getGraphBase(), step.substring(6));
            } else if (step.startsWith("direct:")) {
                publishDirectly(probe, session(probe, step.substring(7)));
            } else if (step.equals("stop")) {
                // stop only terminates the probe; the loop keeps reading until standard input
                // closes, and then join waits for start to return.
                probe.terminate();
            }
        }
        run.join();
    }

    /**
     * Checks every session of the manager and returns the first whose resource adaptor id matches;
     * if none matches, it throws.
     */
    private static GenSession session(GenProbeBase probe, String resourceId) {
        for (GenSession s : ((GenSessionMgr) probe.getSessionMgr()).getAllSessions()) {
            if (s.getResourceAdaptor().getId().equals(resourceId)) {
                return s;
            }
        }
        throw new IllegalArgumentException("no session for " + resourceId);
    }

    /** Sends two metrics of the resource's first element, twice, and an alarm; adds a monitor of it to the graph. */
    private static void publishDirectly(GenProbeBase probe, GenSession session) throws Exception {
        ResourceConfig res = session.itemResourceProfile;
        // The returned item list also contains the resource element itself, so the filter skips
        // it; get() throws if the resource has no other element.
        IInventoryDataset ds = ((IProbeInventoryCollection) probe).getUpdatedInventory(res, null);
        Element item = ds.getItemsList().stream().filter(e -> e != res).findFirst().get();
        // The element's CTD entity is built, or fetched, before any QoS or monitor is made from
        // it.
        item.getOrBuildCtdEntity();
        Publisher publisher = new Publisher();
        publisher.setProbeName(probe.getName());
        // Two rounds of the same two metrics let the test compare the lines of the first and
        // second delivery.
        for (int call = 0; call < 2; call++) {
            for (String metric : new String[] {"FreeSpaceMB", "TotalSpaceMB"}) {
                publisher.deliverQoS(Publisher.buildNimQoS(item, item.getMetricDef(metric), res.getName(), item.getName()));
            }
        }
        publisher.deliverAlarm(new NimAlarm(4, "Free space of " + item.getName() + " is low", "1.1", res.getName()));
        // For an item id of local::/, the key is "StorageVolume:local::/" in quotes, a dot, then
        // "FreeSpaceMB" in quotes.
        Monitor monitor = new Monitor("\"StorageVolume:" + item.getId() + "\".\"FreeSpaceMB\"", "StorageVolume.FreeSpaceMB",
                item.getId().toString(), "FreeSpaceMB", null);
        GraphBuilderPublisher.addCtdMonitorToGraph(item, monitor, res.getName(), probe.getGraph());
        // inGraph shows whether a lookup by the monitor's key finds it after addCtdMonitorToGraph.
        System.out.println("MONITOR mi=" + monitor.getMi() + " devId=" + monitor.getDevId() + " inGraph="
                + (probe.getGraph().getCtdObject(monitor.getKey()) != null));
    }
}
