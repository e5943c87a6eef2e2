/*
 * Runs probes under HubCaller, which is given the probe class and receives script steps such as
 * get, set:FILE, cb:NAME:JSON and publish:ID on its standard input. The tests check the REPLY,
 * DISCOVERY and QOS lines printed, and the cfg files left behind. reply parses the n-th
 * configuration graph from REPLY lines as JSON, and vertex finds nodes in it by id. The cases
 * cover reading configuration, writing changes back to the cfg, testResource replies, and local
 * probes whose resources hang under the host.
 */
package com.brivedex.probe.framework.genprobe;

import static com.brivedex.probe.framework.devkit.ProbeRunTest.grep;
import static com.brivedex.probe.framework.devkit.ProbeRunTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.LocalScriptedProbe;
import com.brivedex.probe.framework.devkit.ProbeRunTest;
import com.brivedex.probe.framework.devkit.ScriptedProbe;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.util.ResourceProfileDefinition;
import com.brivedex.vm.common.RobotInfo;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The hub's callbacks on a running probe, through the handler the probe registers. */
public class CallbackHandlerTest {
    /**
     * run splits this on the space into HubCaller's class name and its one argument.
     */
    static final String EXAMPLE = HubCaller.class.getName() + " com.brivedex.probe.example.DiskSpaceProbe";
    static final String ITEM_SCHEMA = "<probe_schema>\n<element_types>\n<Item>\n<qos_metric_types>\n<Item Value %>\nqos_name = QOS_VALUE\n"
            + "</Item Value %>\n</qos_metric_types>\n</Item>\n</element_types>\n</probe_schema>\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File exampleFolder() throws Exception {
        return ProbeRunTest.exampleFolder(tmp, "example", "1sec");
    }

    /**
     * Only the name is returned, which is what set: steps pass, since the probe runs with dir as
     * its working folder.
     */
    private static String file(File dir, String name, String text) throws Exception {
        Files.write(dir.toPath().resolve(name), text.getBytes(StandardCharsets.UTF_8));
        return name;
    }

    /** The graph of the n-th get-configuration reply. */
    private static JsonNode reply(List<String> out, int n) throws Exception {
        // Only replies whose JSON opens with a vertices object count, and n indexes them in output
        // order. The "REPLY code=0 " prefix is stripped before parsing.
        return new ObjectMapper().readTree(grep(out, "REPLY code=0 {\"vertices\"").get(n).substring("REPLY code=0 ".length()));
    }

    /**
     * Fails the test rather than returning null when no vertex has the id.
     */
    private static JsonNode vertex(JsonNode graph, String id) {
        for (JsonNode v : graph.get("vertices")) {
            if (v.get("id").asText().equals(id)) {
                return v;
            }
        }
        throw new AssertionError("no vertex " + id);
    }

    @Test
    public void getConfigurationRepliesWithSetupValuesAndResourceProperties() throws Exception {
        File dir = exampleFolder();
        List<String> out = run(dir, EXAMPLE, "get", "stop");

        JsonNode graph = reply(out, 0);
        // The setup vertex id embeds the robot name, so the test builds it the same way.
        JsonNode setup = vertex(graph, "probe::" + new RobotInfo().getRobotName() + "::diskspace.probeSetup");
        assertEquals("probeSetup", setup.get("definition").asText());
        // Expects the example cfg's 2 rather than the field default of 3.
        assertEquals(2, setup.get("values").get("loglevel").asInt());
        JsonNode profile = vertex(graph, "local.Profile.ProfileConfig").get("values");
        assertEquals("localhost", profile.get("host").asText());
        assertTrue(profile.get("Active").asBoolean());
        // the inactive resource is there from the start, with its state, and the fields are described
        assertFalse(vertex(graph, "backup.Profile.ProfileConfig").get("values").get("Active").asBoolean());
        assertEquals("OK", vertex(graph, "backup.Profile").get("state").asText());
        // The first described field is Active as a checkbox defaulting to true, the first one
        // DiskSpaceProbe adds to its resource list.
        assertEquals("{\"name\":\"Active\",\"label\":\"Active\",\"kind\":\"checkbox\",\"default\":true}",
                vertex(graph, "ProfileDefinition").get("fields").get(0).toString());
    }

    @Test
    public void configurationChangesAreWrittenAndUsedAfterTheRestart() throws Exception {
        File dir = exampleFolder();
        String folder = tmp.getRoot().getPath();
        String cfgText = new String(Files.readAllBytes(dir.toPath().resolve("diskspace.cfg")), StandardCharsets.UTF_8);
        // Adds a third resource, spare, watching the temp folder, so there is a running resource
        // to delete.
        file(dir, "diskspace.cfg", cfgText.replace("</resources>", "<spare>\nname = spare\ninterval = 1sec\n<properties>\npaths = " + folder
                + "\n</properties>\n</spare>\n</resources>"));
        String change = file(dir, "change.json", "{\"vertices\":[{\"id\":\"${probe}.probeSetup\",\"class\":\"CtdConfig\",\"values\":{\"loglevel\":1}},"
                + "{\"id\":\"local.Profile.ProfileConfig\",\"class\":\"CtdConfig\",\"values\":{\"paths\":\"" + folder + "\"}}]}");
        String switchOn = file(dir, "on.json", "{\"vertices\":[{\"id\":\"backup.Profile.ProfileConfig\",\"class\":\"CtdConfig\","
                + "\"values\":{\"Active\":true,\"paths\":\"" + folder + "\"}}]}");
        String delete = file(dir, "delete.json", "{\"vertices\":[{\"id\":\"spare.Profile\",\"class\":\"CtdProfile\","
                + "\"customProperties\":{\"_RESOURCE_ID\":\"spare\"},\"deleted\":true}]}");
        // A monitor lacking qos and with an empty name. This set must be rejected with code 1
        // naming both problems.
        String bad = file(dir, "bad.json", "{\"vertices\":[{\"id\":\"m1\",\"class\":\"CtdMonitor\",\"customProperties\":{\"key\":\"k\",\"name\":\"\"}}]}");
        // Waiting for spare's first QOS makes sure it is running before it gets deleted. The later
        // waits check that each resource reports under its new settings.
        List<String> out = run(dir, EXAMPLE, "wait:QOS name=QOS_DISKSPACE_FREE source=spare", "set:" + bad, "set:" + switchOn, "set:" + delete,
                "cb:addResource:{\"resourceId\":\"NEW-ID\",\"name\":\"added\",\"interval\":\"1sec\",\"pass\":\"s3cret\",\"paths\":\"" + folder + "\"}",
                "set:" + change, "wait:QOS name=QOS_DISKSPACE_FREE source=local disks target=local disks/" + folder + "/",
                "wait:QOS name=QOS_DISKSPACE_FREE source=backup disks", "wait:QOS name=QOS_DISKSPACE_FREE source=added target=added/" + folder + "/",
                "get", "stop");

        assertTrue(grep(out, "REPLY code=1").get(0).contains("Missing required property 'qos'"));
        assertTrue(grep(out, "REPLY code=1").get(0).contains("Empty optional property 'name'"));
        NimConfig cfg = new NimConfig(new File(dir, "diskspace.cfg").getPath());
        // The cfg is read back from disk, so the changes must have been written there, not just
        // applied in memory.
        assertEquals("1", cfg.getValue("/setup/", "loglevel"));
        assertEquals(folder, cfg.getValue("/resources/local/properties/", "paths"));
        assertEquals("yes", cfg.getValue("/resources/backup/", "active"));
        String[] resources = cfg.getSectionList(new String[] {"resources"});
        assertEquals(3, resources.length);
        // The added resource gets a fresh 36-character key instead of the resourceId it was sent
        // with, and spare's section is gone.
        assertFalse(resources[2].equals("spare") || resources[2].equals("NEW-ID"));
        assertEquals(36, resources[2].length());
        assertEquals("added", cfg.getValue("/resources/" + resources[2] + "/", "name"));
        String pass = cfg.getValue("/resources/" + resources[2] + "/properties/", "pass");
        // The password must be stored non-empty and not as the plain text that was sent.
        assertFalse(pass.isEmpty() || pass.contains("s3cret"));
        // after the restarts the graph holds the cfg's resources and what their collections found since
        List<String> ids = new ArrayList<>();
        for (JsonNode v : reply(out, 0).get("vertices")) {
            String id = v.get("id").asText();
            // && binds tighter than ||, so the local:: test excludes only ids ending in
            // Attributes.
            if (v.get("class").asText().equals("CtdProfile") || id.startsWith("spare") || id.startsWith("local::") && !id.endsWith("Attributes")) {
                ids.add(id);
            }
        }
        // The three profiles appear in cfg order, followed by one element for the temp folder,
        // with nothing left of spare.
        assertEquals(Arrays.asList("local.Profile", "backup.Profile", resources[2] + ".Profile", "local::" + folder), ids);
    }

    @Test
    public void testResourceRepliesWithTheOutcomeOfTestResource() throws Exception {
        File dir = exampleFolder();
        // backup's folder /backup does not exist, so the IOException message comes back as a
        // FAILED status, still with code 0.
        List<String> out = run(dir, EXAMPLE, "cb:testResource:{\"resourceId\":\"local\"}",
                "cb:testResource:{\"resourceId\":\"backup\"}", "stop");

        List<String> replies = grep(out, "REPLY");
        assertEquals("REPLY code=0 {status=OK, rows=0}", replies.get(0));
        assertEquals("REPLY code=0 {status=FAILED, error=No such folder: /backup}", replies.get(1));
    }

    @Test
    public void aLocalProbeKeepsItsResourcesAsProfilesUnderTheLocalHost() throws Exception {
        File dir = tmp.newFolder("local");
        file(dir, "probe_schema.cfg", ITEM_SCHEMA);
        // r1 is active by default and reports item a; r2 is inactive with no properties. The
        // template supplies a monitor for the item metric.
        file(dir, "scripted.cfg", "<template>\n<t>\n<0>\nkey = \"Item:\".\"Item Value %\"\nqos = QOS_VALUE\n</0>\n</t>\n</template>\n"
                + "<resources>\n<r1>\nname = first\ninterval = 1sec\n<properties>\nitems_first = a\nitems_later = a\n"
                + "</properties>\n</r1>\n<r2>\nname = second\nactive = no\n</r2>\n</resources>\n");
        // interval 5 is written back to the cfg as "5sec".
        String change = file(dir, "change.json", "{\"vertices\":[{\"id\":\"r1.ProfileConfig\",\"class\":\"CtdConfig\",\"values\":{\"items_later\":\"c\",\"interval\":5}}]}");
        String delete = file(dir, "delete.json", "{\"vertices\":[{\"id\":\"r2\",\"class\":\"CtdProfile\",\"customProperties\":{\"_RESOURCE_ID\":\"r2\"},\"deleted\":true}]}");
        // get comes before the set steps, so the graph still shows items_later as "a"; publish:r1
        // produces the DISCOVERY line checked below.
        List<String> out = run(dir, HubCaller.class.getName() + " " + LocalScriptedProbe.class.getName(), "wait:QOS name=QOS_VALUE", "get", "publish:r1",
                "set:" + change, "set:" + delete, "stop");

        JsonNode graph = reply(out, 0);
        JsonNode edges = graph.get("edges");
        String host = null;
        // The host is the source of an edge into r1; if there are several, the last one wins.
        for (JsonNode e : edges) {
            if (e.get("target").asText().equals("r1")) {
                host = e.get("source").asText();
            }
        }
        assertEquals("CtdComputerSystem", vertex(graph, host).get("class").asText());
        assertFalse(vertex(graph, "r1").get("customProperties").get("ip_addr").asText().isEmpty());
        assertEquals("a", vertex(graph, "r1.ProfileConfig").get("values").get("items_later").asText());
        // r2 is still in the graph under the same host, inactive, because the graph was taken
        // before its deletion.
        assertTrue(edges.toString().contains("{\"source\":\"" + host + "\",\"target\":\"r2\",\"type\":\"HAS_CHILD\"}")
                && !vertex(graph, "r2.ProfileConfig").get("values").get("Active").asBoolean());
        assertEquals("[{\"value\":\"fast\",\"description\":\"fast\"},{\"value\":\"slow\",\"description\":\"slow\"}]",
                vertex(graph, "ProfileDefinition").get("fields").get(4).get("options").toString());
        String published = grep(out, "DISCOVERY publish").get(0);
        String ip = vertex(graph, "r1").get("customProperties").get("ip_addr").asText();
        assertTrue(published, published.startsWith("DISCOVERY publish resources=[" + ip + "] "));
        // The published data must include r1's item element and must leave out display attributes.
        assertTrue(published.contains("\"id\":\"r1::a\"") && !published.contains("CtdDisplayAttributes"));
        NimConfig cfg = new NimConfig(new File(dir, "scripted.cfg").getPath());
        assertEquals("c", cfg.getValue("/resources/r1/properties/", "items_later"));
        assertEquals("5sec", cfg.getValue("/resources/r1/", "interval"));
        assertEquals(1, cfg.getSectionList(new String[] {"resources"}).length);
    }

    /** A local probe as the README has it: the two calls, and no field definitions of its own. */
    public static class BareLocalProbe extends ScriptedProbe {
        public BareLocalProbe(String[] args) throws NimException {
            super(args);
            // The same two calls as LocalScriptedProbe, without its resource fields or profile.
            ResourceProfileDefinition.setAsLocalResource();
            ElementDef.Factory.defineElementType("RESOURCE").setIsAResourceInfo(true);
        }
    }

    @Test
    public void aLocalProbeWithoutFieldDefinitionsHasProfileConfigsOfActiveAndInterval() throws Exception {
        File dir = tmp.newFolder("bare");
        file(dir, "probe_schema.cfg", ITEM_SCHEMA);
        // r1 sets only an interval, so Active must come from its default and 2sec must be shown as
        // the number 2.
        file(dir, "scripted.cfg", "<resources>\n<r1>\ninterval = 2sec\n</r1>\n</resources>\n");
        JsonNode graph = reply(run(dir, HubCaller.class.getName() + " " + BareLocalProbe.class.getName(), "get", "stop"), 0);

        assertEquals("{\"Active\":true,\"interval\":2}", vertex(graph, "r1.ProfileConfig").get("values").toString());
    }
}
