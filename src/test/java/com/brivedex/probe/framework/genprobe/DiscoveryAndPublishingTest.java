/*
 * Runs the example disk-space probe through HubCaller in a temporary folder, feeding it step
 * lines, and checks the lines it prints. Every test that runs the probe first waits for its
 * free-space QoS for "local disks", so the collected graph is filled before any publishing,
 * removal, dumping or direct delivery step runs. publishedIds turns the JSON after "graph=" in a
 * DISCOVERY publish line into its vertex ids. The last test calls Publisher without running the
 * probe.
 */
package com.brivedex.probe.framework.genprobe;

import static com.brivedex.probe.framework.devkit.ProbeRunTest.grep;
import static com.brivedex.probe.framework.devkit.ProbeRunTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivedex.nimbus.NimQoS;
import com.brivedex.probe.framework.devkit.ProbeRunTest;
import com.brivedex.probe.framework.devkit.inventory.StandardTypes;
import com.brivedex.probe.framework.devkit.util.Publisher;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A probe author's publishing calls on the example probe's collected graph. */
public class DiscoveryAndPublishingTest {
    /**
     * The run argument line: HubCaller's class name comes first, then the probe class that
     * HubCaller loads by reflection as args[0].
     */
    static final String EXAMPLE = HubCaller.class.getName() + " com.brivedex.probe.example.DiskSpaceProbe";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File exampleFolder(String name) throws Exception {
        return ProbeRunTest.exampleFolder(tmp, name, "10sec");
    }

    private static List<String> publishedIds(String line) throws Exception {
        // The offset 6 is the length of "graph=", so parsing starts at the JSON right after it.
        JsonNode graph = new ObjectMapper().readTree(line.substring(line.indexOf("graph=") + 6));
        List<String> ids = new ArrayList<>();
        for (JsonNode v : graph.get("vertices")) {
            ids.add(v.get("id").asText());
        }
        return ids;
    }

    @Test
    public void discoveryGraphsOfAResourceAndOfAddressesArePublished() throws Exception {
        // publish:local sends the graph for resource "local"; publishAddrs sends one for two
        // addresses, and one of them matches nothing in the graph.
        List<String> out = run(exampleFolder("p"), EXAMPLE, "wait:QOS name=QOS_DISKSPACE_FREE source=local disks", "publish:local",
                "publishAddrs:127.0.0.1,unknown-address", "stop");

        List<String> published = grep(out, "DISCOVERY publish");
        // One line is expected for each of the two publish steps.
        assertEquals(2, published.size());
        // The second line must hold the resource and its volume "local::/", no vertex whose id
        // starts with "probe::", and the VMware virtualization value; the first line only has to
        // contain the volume.
        List<String> ids = publishedIds(published.get(1));
        assertTrue(ids.contains("local"));
        assertTrue(ids.contains("local::/"));
        assertFalse(ids.stream().anyMatch(id -> id.startsWith("probe::")));
        assertTrue(published.get(1).contains("\"VirtualizationEnvironment\":\"VMware\""));
        assertTrue(publishedIds(published.get(0)).contains("local::/"));
    }

    @Test
    public void aRemovedObjectLeavesTheGraphAndItsRemovalIsPublished() throws Exception {
        File dir = exampleFolder("r");
        List<String> out = run(dir, EXAMPLE, "wait:QOS name=QOS_DISKSPACE_FREE source=local disks", "remove:local", "dump:after.txt", "stop");

        // The removal is reported child first: the volume "local::/" comes before the resource
        // "local".
        assertEquals("DISCOVERY removed [local::/, local]", grep(out, "DISCOVERY removed").get(0));
        String dump = new String(Files.readAllBytes(dir.toPath().resolve("after.txt")), StandardCharsets.UTF_8);
        assertFalse(dump.contains("local::/"));
        // The computer-system vertex for "local" must be gone from the dump, while the profile
        // vertex "local.Profile" must remain, so removing a resource leaves its profile in the
        // graph.
        assertFalse(dump.contains("CtdComputerSystem local "));
        assertTrue(dump.contains("CtdProfile local.Profile"));
    }

    @Test
    public void theGraphIsDumpedAndSavedForDebugOnlyWhenDebugExists() throws Exception {
        File plain = exampleFolder("plain");
        // The "plain" folder has no debug subfolder, so debug:x must save nothing and must not
        // create that folder (checked below).
        run(plain, EXAMPLE, "wait:QOS name=QOS_DISKSPACE_FREE source=local disks", "dump:graph.txt", "debug:x", "stop");
        String dump = new String(Files.readAllBytes(plain.toPath().resolve("graph.txt")), StandardCharsets.UTF_8);
        assertTrue(dump.contains("CtdStorageVolume local::/ \"/\""));
        assertTrue(dump.contains("metric FreeSpaceMB = "));
        assertFalse(new File(plain, "debug").exists());

        File debug = exampleFolder("debugging");
        // Creating the debug folder before the run turns saving on; the saved file name carries
        // the counter 0001 and the suffix "x".
        new File(debug, "debug").mkdir();
        run(debug, EXAMPLE, "wait:QOS name=QOS_DISKSPACE_FREE source=local disks", "debug:x", "stop");
        JsonNode saved = new ObjectMapper().readTree(new File(debug, "debug/graph_0001_x.json"));
        assertTrue(saved.get("vertices").toString().contains("\"local::/\""));
        assertTrue(new File(debug, "debug/mondef.translation_from_probe_schema.cfg").isFile());
    }

    @Test
    public void metricsPublishedDirectlyKeepTheirIdsAndAnAlarmIsDelivered() throws Exception {
        List<String> out = run(exampleFolder("d"), EXAMPLE, "wait:QOS name=QOS_DISKSPACE_FREE source=local disks", "direct:local", "stop");

        List<String> free = grep(out, "QOS name=QOS_DISKSPACE_FREE source=local disks target=/ ");
        List<String> total = grep(out, "QOS name=QOS_DISKSPACE_TOTAL source=local disks target=/ ");
        // HubCaller delivers each metric twice, so equal lines prove that the second delivery
        // reuses the same metId and devId.
        assertEquals(2, free.size());
        assertEquals(free.get(0), free.get(1));
        assertEquals(total.get(0), total.get(1));
        // The expected total in MB comes from the root file system; for example, 500 GiB gives
        // 536870912000 / 1048576 = 512000, which must appear as " value=512000 ".
        long totalMb = new File("/").getTotalSpace() / (1024 * 1024);
        assertTrue(total.get(0).contains(" value=" + totalMb + " "));
        // The metId pattern needs no trailing space because metId can end the line, while the
        // devId pattern needs one after the id.
        String metId = free.get(0).replaceAll(".* metId=(\\S+).*", "$1");
        String devId = free.get(0).replaceAll(".* devId=(\\S+) .*", "$1");
        // Metric ids start with M and device ids with D, and the free-space and total-space
        // metrics must get different metIds.
        assertTrue(metId.startsWith("M") && devId.startsWith("D") && !metId.equals(total.get(0).replaceAll(".* metId=(\\S+).*", "$1")));
        List<String> collected = grep(out, "source=local disks target=local disks/");
        // If metricType were empty, type would read " metricType= devId=D" and contain "= ", which
        // the last check rejects; otherwise the collected free-space line must carry the same
        // metricType and devId prefix.
        String type = " metricType=" + free.get(0).replaceAll(".* metricType=(\\S*) .*", "$1") + " devId=D";
        assertTrue(collected + type, grep(collected, "null").isEmpty() && grep(collected, "QOS_DISKSPACE_FREE ").get(0).contains(type)
                && !type.contains("= "));
        // Level 4, subsystem 1.1 and the message come from the alarm built in
        // HubCaller.publishDirectly for the volume "/".
        assertEquals("ALARM level=4 subsys=1.1 source=local disks message=Free space of / is low", grep(out, "ALARM").get(0));
        // The monitor added to the graph must carry the same metId and devId as the delivered
        // free-space QoS.
        assertEquals("MONITOR mi=" + metId + " devId=" + devId + " inGraph=true", grep(out, "MONITOR").get(0));
    }

    @Test
    public void aStandardTypesMetricIsPublishedUnderItsOwnQosName() throws Exception {
        // The QoS name must come from the metric definition alone, even though the element is
        // built with null arguments and the source and target are plain strings.
        NimQoS qos = Publisher.buildNimQoS(new StandardTypes.VM_CPU_AGGREGATE(null, "cpu", "cpu", null),
                StandardTypes.VM_CPU_AGGREGATE.CPU_Latency, "vcenter1", "vm1");
        assertEquals("QOS_VMWARE_VM_CPU_LATENCY", qos.getName());
    }
}
