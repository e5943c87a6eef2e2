/*
 * Tests CfgUpdater on fixture files copied from src/test/resources/cfgupdater into a new folder:
 * once as a separate process started in that folder, and twice through its constructor and
 * methods. Results are read back with NimConfig through at, using slash-separated section paths.
 * The checks cover conversion of templates and auto monitors, static monitor keys rebuilt from
 * idname.cfg, the stamped major_version, and whether a backup is made.
 */
package com.brivedex.probe.framework.genprobe.tools.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivedex.nimbus.NimConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CfgUpdaterTest {
    private static final Path FIXTURES = Path.of("src/test/resources/cfgupdater");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File copyFixtures(String... names) throws Exception {
        // TemporaryFolder.newFolder fails if the folder already exists, so each test may call
        // copyFixtures only once.
        File dir = tmp.newFolder("probe");
        for (String n : names) {
            Files.copy(FIXTURES.resolve(n), dir.toPath().resolve(n));
        }
        return dir;
    }

    private static Object at(NimConfig cfg, String path, String key) throws Exception {
        // "template/hosts/0" becomes the section path [template, hosts, 0], and key is looked up
        // in that section's map.
        return cfg.getMap(path.split("/")).get(key);
    }

    @Test
    public void runInAProbeFolderConvertsTemplatesAndAutoMonitors() throws Exception {
        File dir = copyFixtures("demo.cfg", "idname.cfg", "mondef.cfg");
        Path java = Path.of(System.getProperty("java.home"), "bin", "java");
        // directory(dir) makes the copied fixtures the process's working folder, and probe.name
        // selects demo.cfg.
        Process p = new ProcessBuilder(java.toString(), "-Dprobe.name=demo", "-cp", System.getProperty("java.class.path"),
                CfgUpdater.class.getName()).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());

        // Exactly one backup, named demo.cfg- followed by digits and .bak, must be left beside the
        // converted file.
        assertEquals(1, dir.list((d, n) -> n.matches("demo\\.cfg-\\d+\\.bak")).length);
        NimConfig cfg = new NimConfig(new File(dir, "demo.cfg").getPath());
        assertEquals("1", at(cfg, "setup", "major_version"));
        assertEquals("Host template", at(cfg, "template/hosts", "name"));
        assertEquals("Monitors for every host", at(cfg, "template/hosts", "desc"));
        assertEquals("cpu_usage", at(cfg, "template/hosts/0", "key"));
        assertEquals("CpuUsage", at(cfg, "template/hosts/0", "name"));
        assertEquals("HOST", at(cfg, "template/hosts/0", "device"));
        assertEquals("QOS_VMWARE_VARIABLE", at(cfg, "template/hosts/0", "qos"));
        assertEquals("90", at(cfg, "template/hosts/0/alarms/0", "thr"));
        assertEquals("LowCpu", at(cfg, "template/hosts/0/alarms/1", "msg"));
        // The converted monitor must no longer contain oper_low.
        assertFalse(cfg.getMap(new String[] {"template", "hosts", "0"}).containsKey("oper_low"));
        assertEquals("mem_usage", at(cfg, "resources/r1/auto_monitors/0", "key"));
        assertEquals("", at(cfg, "resources/r1/auto_monitors/0", "target"));
        assertEquals(">=", at(cfg, "resources/r1/auto_monitors/0/alarms/0", "oper"));
        assertEquals("70", at(cfg, "resources/r1/auto_monitors/1/alarms/0", "thr"));
    }

    @Test
    public void staticMonitorsGetNewDeviceKeyAndMondefDetails() throws Exception {
        File dir = copyFixtures("demo.cfg", "idname.cfg", "mondef.cfg");
        // The arguments are the config path, the idname path and the version to stamp, which is 2
        // here.
        CfgUpdater updater = new CfgUpdater(new File(dir, "demo.cfg").getPath(), new File(dir, "idname.cfg").getPath(), 2);
        updater.mondefPath = new File(dir, "mondef.cfg").getPath();
        // In this test the changes are written only by the explicit saveChanges call that follows.
        updater.updateCfgFile(false);
        updater.saveChanges();

        NimConfig cfg = new NimConfig(new File(dir, "demo.cfg").getPath());
        // The new key puts the device, resource r2 and host host1 in the first quoted part and the
        // monitor name in the second.
        assertEquals("\"x:HOST:r2:host1\".\"cpu_usage\"", at(cfg, "resources/r2/monitors/0", "key"));
        assertEquals("CPU usage of the host", at(cfg, "resources/r2/monitors/0", "desc"));
        assertEquals("current", at(cfg, "resources/r2/monitors/0", "rule"));
        assertEquals("VALUE", at(cfg, "resources/r2/monitors/1", "type"));
        assertEquals("\"x:HOST_CPU_AGGREGATE:r2:host1\".\"cpu_ready\"", at(cfg, "resources/r2/monitors/2", "key"));
        assertEquals("Milliseconds", at(cfg, "resources/r2/monitors/2", "unit"));
        assertEquals("\"x:Q:thing\".\"Foo\"", at(cfg, "resources/r2/monitors/3", "key"));
        assertEquals("Q", at(cfg, "resources/r2/monitors/3", "device"));
        assertEquals("2", at(cfg, "setup", "major_version"));
    }

    @Test
    public void withoutIdnameOnlyTheVersionIsStamped() throws Exception {
        File dir = copyFixtures("demo.cfg", "mondef.cfg");
        String before = new String(Files.readAllBytes(dir.toPath().resolve("demo.cfg")), StandardCharsets.UTF_8);
        // idname.cfg was not copied, so this path names a file that does not exist.
        CfgUpdater updater = new CfgUpdater(new File(dir, "demo.cfg").getPath(), new File(dir, "idname.cfg").getPath(), 1);
        updater.updateCfgFile(true);

        NimConfig cfg = new NimConfig(new File(dir, "demo.cfg").getPath());
        assertEquals("1", at(cfg, "setup", "major_version"));
        assertEquals("\"Cpu\"", at(cfg, "template/hosts/cpu", "key"));
        // before is read before the update, so this check is on the fixture's own oper_low entry,
        // not on the converted file.
        assertTrue(before.contains("oper_low = <"));
        assertEquals(">", at(cfg, "template/hosts/cpu", "oper"));
        // Only demo.cfg and mondef.cfg are in the folder, so no backup or other file was created.
        assertEquals("no backup is made", 2, dir.list().length);
    }
}
