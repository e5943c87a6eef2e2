/*
 * Launches probes as separate JVMs in temporary folders, feeds them a script on standard input,
 * and checks the lines they print. run is the engine, shared with CallbackHandlerTest. It builds a
 * java command from the current JVM and class path, collects output on a reader thread, and plays
 * wait, kill and input steps in order. probeFolder and exampleFolder write the schema and cfg
 * files a probe reads from its working folder. The tests then grep the collected lines for QOS,
 * alarm, lifecycle and post-collection markers.
 */
package com.brivedex.probe.framework.devkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs probes built on ProbeBase in their own folder and process, as the robot would, and reads what they send. */
public class ProbeRunTest {
    /**
     * A minimal schema: RESOURCE has a response-time metric and Item has a value metric.
     * ScriptedProbe looks up "Item Value %" as Item_Value_Pct, and the qos names QOS_RT and
     * QOS_VALUE are what the tests grep for.
     */
    static final String SCHEMA = "<probe_schema>\n<element_types>\n"
            + "<RESOURCE>\n<qos_metric_types>\n<ResourceResponseTime>\nname_label = Response Time\nqos_name = QOS_RT\nunit = ms\n"
            + "</ResourceResponseTime>\n</qos_metric_types>\n</RESOURCE>\n"
            + "<Item>\n<qos_metric_types>\n<Item Value %>\nname_label = Value\nqos_name = QOS_VALUE\nunit = Number\n</Item Value %>\n"
            + "</qos_metric_types>\n</Item>\n</element_types>\n</probe_schema>\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The props text must end each entry with a newline. The auto monitors bind both schema
     * metrics to their qos names, so item values and resource response time get sent.
     */
    static String resource(String id, String active, String props) {
        return "<" + id + ">\nname = " + id + "\nactive = " + active + "\ninterval = 1sec\n<properties>\n" + props + "</properties>\n"
                + "<auto_monitors>\n<0>\nkey = \"Item:\".\"Item Value %\"\nname = Value\nqos = QOS_VALUE\n</0>\n"
                + "<1>\nkey = \"RESOURCE:\".\"ResourceResponseTime\"\nname = Response\nqos = QOS_RT\n</1>\n</auto_monitors>\n</" + id + ">\n";
    }

    /**
     * Starts main (a class and its arguments, separated by spaces) in dir, as the robot would, and plays the script:
     * "wait:TEXT" waits (up to 30 s) until one more line holding TEXT has been printed than the earlier waits for
     * TEXT saw, "kill" stops the process as Ctrl-C does, any other step goes to its standard input. Returns what it
     * printed once it has stopped.
     */
    public static List<String> run(File dir, String main, String... script) throws Exception {
        // Using the running JVM's own java binary and class path lets the child load the same test
        // and probe classes. main is split on spaces, so no single argument may contain one.
        List<String> cmd = new ArrayList<>(Arrays.asList(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path")));
        cmd.addAll(Arrays.asList(main.split(" ")));
        // Only standard output is collected. Standard error lands in stderr.txt, where the
        // schema-overflow test looks for the start-up failure.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectError(new File(dir, "stderr.txt")).start();
        // Copy-on-write because the reader thread appends while the script loop scans the list.
        List<String> out = new CopyOnWriteArrayList<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).lines()
                .forEach(out::add));
        reader.start();
        // Autoflush sends each step at once. Closing the stream after the script closes the
        // child's standard input.
        try (PrintStream in = new PrintStream(p.getOutputStream(), true, "UTF-8")) {
            Map<String, Integer> waited = new HashMap<>();
            for (String step : script) {
                if (step.startsWith("wait:")) {
                    // Counts how often this same text has been waited for. The second
                    // "wait:QOS_RT" needs two matching lines, so repeated waits observe successive
                    // cycles.
                    int n = waited.merge(step.substring(5), 1, Integer::sum);
                    long end = System.currentTimeMillis() + 30_000;
                    // more is refreshed only after each sleep. Once the reader has died and the
                    // count is still short, the next check fails at once instead of waiting out
                    // the 30 seconds.
                    for (boolean more = true; grep(out, step.substring(5)).size() < n; more = reader.isAlive()) {
                        assertTrue("no " + step + " in " + out, more && System.currentTimeMillis() < end);
                        Thread.sleep(20);
                    }
                } else if (step.equals("kill")) {
                    p.destroy();
                } else {
                    in.println(step);
                }
            }
        } catch (Exception | AssertionError ex) {
            // Any failure while playing the script kills the child so it does not outlive the
            // test, and the failure is rethrown.
            p.destroyForcibly();
            throw ex;
        }
        // Gives the probe up to 60 s to exit after a stop or kill step. The forced destroy has no
        // effect on an exited process, and otherwise ends the output stream so the join below
        // returns.
        boolean stopped = p.waitFor(60, TimeUnit.SECONDS);
        p.destroyForcibly();
        reader.join();
        // Checked only after join, so all output has been read before a hung probe fails the test.
        assertTrue("probe did not stop", stopped);
        return new ArrayList<>(out);
    }

    /** A copy of the example probe's folder, with its interval (10sec) changed. */
    public static File exampleFolder(TemporaryFolder tmp, String name, String interval) throws Exception {
        // Paths are relative to the working directory, so the test must run from the project root.
        // String.replace changes every "10sec" in the cfg text.
        File dir = tmp.newFolder(name);
        Files.copy(Path.of("example/probe_schema.cfg"), dir.toPath().resolve("probe_schema.cfg"));
        String cfg = new String(Files.readAllBytes(Path.of("example/diskspace.cfg")), StandardCharsets.UTF_8).replace("10sec", interval);
        Files.write(dir.toPath().resolve("diskspace.cfg"), cfg.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    File probeFolder(String resources) throws Exception {
        // The folder name is fixed, so each test may call this only once.
        File dir = tmp.newFolder("probe");
        Files.write(dir.toPath().resolve("probe_schema.cfg"), SCHEMA.getBytes(StandardCharsets.UTF_8));
        Files.write(dir.toPath().resolve("scripted.cfg"), ("<setup>\nloglevel = 1\n</setup>\n<resources>\n" + resources + "</resources>\n")
                .getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    public static List<String> grep(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).collect(Collectors.toList());
    }

    @Test
    public void exampleProbeSendsTheSpaceOfItsFoldersEveryInterval() throws Exception {
        File dir = exampleFolder(tmp, "example", "1sec");
        Path cfgFile = dir.toPath().resolve("diskspace.cfg");
        // Adds a paths line to the local resource so it watches the temporary folder, whose space
        // the assertions compare against. This needs the cfg to hold "host = localhost" followed
        // by a newline.
        String cfg = new String(Files.readAllBytes(cfgFile), StandardCharsets.UTF_8)
                .replace("host = localhost\n", "host = localhost\n            paths = " + tmp.getRoot().getPath() + "\n");
        Files.write(cfgFile, cfg.getBytes(StandardCharsets.UTF_8));
        // Two waits for the free-percentage line make sure at least two cycles ran.
        List<String> out = run(dir, "com.brivedex.probe.example.DiskSpaceProbe", "wait:name=QOS_DISKSPACE_FREE_PCT",
                "wait:name=QOS_DISKSPACE_FREE_PCT", "wait:name=QOS_DISKSPACE_TOTAL", "wait:name=QOS_DISKSPACE_RESPONSE_TIME", "kill");

        List<String> pct = grep(out, "name=QOS_DISKSPACE_FREE_PCT");
        assertTrue(out.toString(), pct.size() >= 2);
        // Free space can change between the probe's measurement and this one, hence the tolerance
        // of one percentage point.
        double expected = 100.0 * tmp.getRoot().getUsableSpace() / tmp.getRoot().getTotalSpace();
        // Extracts the text between " value=" and the next space on the first matching line.
        double sent = Double.parseDouble(pct.get(0).replaceAll(".* value=(\\S+) .*", "$1"));
        assertEquals(expected, sent, 1.0);
        // Integer division matches the probe's truncation to whole MB.
        assertTrue(grep(out, "name=QOS_DISKSPACE_TOTAL").get(0).contains("value=" + tmp.getRoot().getTotalSpace() / (1024 * 1024)));
        assertFalse(grep(out, "name=QOS_DISKSPACE_RESPONSE_TIME").isEmpty());
        assertTrue(grep(out, "source=backup").isEmpty());
    }

    @Test
    public void elementsMissingFromTheNextDatasetLeaveTheGraph() throws Exception {
        // r1 reports a and b in cycle 1 and only a afterwards; r2 is inactive. Values are 10 *
        // cycle + position, so b is 11 in cycle 1 and a is 20 in cycle 2.
        File dir = probeFolder(resource("r1", "yes", "items_first = a,b\nitems_later = a\n") + resource("r2", "no", "items_first = z\n"));
        List<String> out = run(dir, ScriptedProbe.class.getName(), "wait:target=r1/a/", "wait:target=r1/a/", "wait:QOS_RT", "wait:QOS_RT", "stop");

        // b shows up exactly once: after it drops out of the dataset, nothing more is sent for it.
        assertEquals(1, grep(out, "target=r1/b/").size());
        assertTrue(grep(out, "target=r1/b/").get(0).contains("value=11"));
        List<String> a = grep(out, "target=r1/a/");
        assertTrue(out.toString(), a.size() >= 2);
        assertTrue(a.get(1).contains("value=20"));
        assertTrue(grep(out, "source=r2").isEmpty());
        assertTrue(grep(out, "QOS_RT").size() >= 2);
    }

    @Test
    public void aFailingInventorySendsTheResourceAlarmWithItsCause() throws Exception {
        // Cycle 2 throws, so a comes back with 30 in cycle 3.
        File dir = probeFolder(resource("r1", "yes", "items_first = a\nitems_later = a\nfail_cycles = 2\n"));
        List<String> out = run(dir, ScriptedProbe.class.getName(), "wait:in cycle 2}", "wait:target=r1/a/ value=30", "stop");

        List<String> alarms = grep(out, "ALARM");
        assertTrue(out.toString(), alarms.get(0).contains("Resource r1 is not responding {disk offline in cycle 2}"));
        // The first QOS_VALUE after the alarm must come from cycle 3, not cycle 1's value of 10.
        int alarm = out.indexOf(alarms.get(0));
        assertTrue(grep(out.subList(alarm, out.size()), "QOS name=QOS_VALUE").get(0).contains("value=30"));
    }

    @Test
    public void lifeCycleHooksRunAtStartRestartAndStop() throws Exception {
        File dir = probeFolder(resource("r1", "yes", "items_first = a\nitems_later = a\n"));
        // interrupt ends doContinuously's endless sleep first. Each restart then raises the
        // counter passed to the start hook.
        List<String> out = run(dir, ScriptedProbe.class.getName(), "wait:POST r1", "wait:LIFECYCLE continuously", "interrupt", "wait:INTERRUPTED", "restart",
                "wait:LIFECYCLE start 1", "wait:POST r1", "restart", "wait:LIFECYCLE start 2", "wait:POST r1", "stop");

        // Cleanup reports false on each restart and true only at the final stop.
        assertEquals(Arrays.asList("LIFECYCLE start 0", "LIFECYCLE cleanup false", "LIFECYCLE start 1", "LIFECYCLE cleanup false",
                "LIFECYCLE start 2", "LIFECYCLE cleanup true"), grep(out, "LIFECYCLE start", "LIFECYCLE cleanup"));
        assertFalse(grep(out, "LIFECYCLE continuously").isEmpty());
        assertTrue(grep(out, "POST r1").size() >= 3);
    }

    @Test
    public void aSchemaWithMoreTypesThanCanBeAddedStopsTheProbeAtStart() throws Exception {
        File dir = probeFolder(resource("r1", "yes", "items_first = a\nitems_later = a\n"));
        StringBuilder types = new StringBuilder();
        // The 200 extra element types, each with one metric, are expected to exhaust the types
        // that can be added, so the probe must exit before sending any QOS.
        for (int i = 0; i < 200; i++) {
            types.append("<T").append(i).append(">\n<qos_metric_types>\n<V>\nqos_name = QOS_V\n</V>\n</qos_metric_types>\n</T").append(i).append(">\n");
        }
        Files.write(dir.toPath().resolve("probe_schema.cfg"), SCHEMA.replace("</element_types>", types + "</element_types>").getBytes(StandardCharsets.UTF_8));
        // With no steps, run just waits for the probe to exit on its own.
        List<String> out = run(dir, ScriptedProbe.class.getName());

        assertTrue(out.toString(), grep(out, "QOS").isEmpty());
        assertTrue(new String(Files.readAllBytes(dir.toPath().resolve("stderr.txt")), StandardCharsets.UTF_8).contains("Out of runtime assignable types"));
    }

    /**
     * Matches either of two texts while keeping the lines in their printed order.
     */
    static List<String> grep(List<String> lines, String a, String b) {
        return lines.stream().filter(l -> l.contains(a) || l.contains(b)).collect(Collectors.toList());
    }
}
