/*
 * Tests three command-line tools on files in a temporary folder. CopyExample copies an example
 * probe under a new name. GenerateMondefFromCSV turns CSV metric rows into a loadable mondef
 * config. ProbeSchemaCfgFormatTranslator converts between the probe_schema and mondef layouts in
 * both directions, and a wrong argument count makes it exit with status 1. The results are read
 * back with OrderedConfig or as UTF-8 text.
 */
package com.brivedex.probe.framework.genprobe.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivedex.nimbus.extension.OrderedConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File f, String text) throws Exception {
        // Creating the parent folders lets nested paths such as src/demo/demoProbe.java be written
        // in one call.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void copyExampleRenamesPathsAndTextAndSkipsBuildOutput() throws Exception {
        File src = new File(tmp.getRoot(), "demo");
        // The source uses the name "demo" in folder names, file names and file text, and also has
        // target and .resource folders that must not be copied.
        write(new File(src, "src/demo/demoProbe.java"), "class demoProbe { String n = \"demo\"; }");
        write(new File(src, "demo.cfg"), "<setup>\n   name = demo\n</setup>\n");
        write(new File(src, "icon.txt"), "demo stays");
        write(new File(src, "target/demo.jar"), "x");
        write(new File(src, ".resource/x.cfg"), "x");
        File dest = new File(tmp.getRoot(), "other");

        CopyExample.main(new String[] {src.getPath(), dest.getPath()});

        assertEquals("class otherProbe { String n = \"other\"; }", read(new File(dest, "src/other/otherProbe.java")));
        assertTrue(read(new File(dest, "other.cfg")).contains("name = other"));
        // icon.txt keeps "demo" in its text, while the .java and .cfg files get the new name, so
        // not every file's text is rewritten.
        assertEquals("demo stays", read(new File(dest, "icon.txt")));
        assertFalse(new File(dest, "target").exists());
        assertFalse(new File(dest, ".resource").exists());

        // "demo2" starts with the old name "demo", and the result must read exactly demo2, not a
        // doubled suffix such as demo22.
        File suffixed = new File(tmp.getRoot(), "demo2");
        CopyExample.main(new String[] {src.getPath(), suffixed.getPath()});
        assertEquals("class demo2Probe { String n = \"demo2\"; }", read(new File(suffixed, "src/demo2/demo2Probe.java")));
    }

    @Test
    public void generateMondefWritesALoadableConfig() throws Exception {
        File csv = tmp.newFile("in.csv");
        // The rows list two System.CPU metrics and one Network.Interface metric with a quoted
        // name, and the input ends with a blank line that must not become a section.
        write(csv, "System.CPU,CPU Usage %,%,pct,2.1\nSystem.CPU,Bytes/sec,B/s,bps,2.2\nNetwork.Interface,\"In Errors\",count,cnt,3.1\n\n");
        // The tool writes mondef.cfg in the working folder, not beside the CSV, so the finally
        // block deletes it there.
        File out = new File("mondef.cfg");
        try {
            new GenerateMondefFromCSV().run(csv.getPath());
            OrderedConfig cfg = new OrderedConfig(out.getPath());
            assertArrayEquals(new String[] {"System.CPU", "Network.Interface"}, cfg.getSectionList(new String[] {"readonly", "monitors"}));
            // Section names are built from the metric names: "CPU Usage %" becomes "CPUUsage%" and
            // "Bytes/sec" becomes "BytesPersec", with TypeDefinitionInfo first.
            assertArrayEquals(new String[] {"TypeDefinitionInfo", "CPUUsage%", "BytesPersec"},
                    cfg.getSectionList(new String[] {"readonly", "monitors", "System.CPU"}));
            String[] mon = {"readonly", "monitors", "System.CPU", "BytesPersec"};
            assertEquals("Bytes/sec", cfg.getValue(mon, "name"));
            // The QoS name for System.CPU with "Bytes/sec" must be QOS_SYS_CPU_BYTES_PER_SEC, and
            // the last CSV column becomes MiPath.
            assertEquals("QOS_SYS_CPU_BYTES_PER_SEC", cfg.getValue(mon, "qos"));
            assertEquals("2.2", cfg.getValue(mon, "MiPath"));
            assertEquals("", cfg.getValue(new String[] {"readonly", "monitors", "System.CPU", "TypeDefinitionInfo"}, "CtdType"));
        } finally {
            out.delete();
        }
    }

    @Test
    public void translatorRoundTripKeepsTypesMetricsAndValues() throws Exception {
        File schema = tmp.newFile("probe_schema.cfg");
        // The schema has a probe_context section and one element type, Disk, with one metric
        // FreeSpace; the round trip must keep both.
        String text = "<probe_context>\n   x = 1\n</probe_context>\n<probe_schema>\n   <element_types>\n"
                + "      <Disk>\n         <properties>\n            ctd_type = CtdStorageVolume\n            icon = HARDDISK\n         </properties>\n"
                + "         <qos_metric_types>\n            <FreeSpace>\n               name_label = Free Space\n               metric_type = 5.1\n"
                + "               qos_name = QOS_DISK_FREE\n               unit = MB\n            </FreeSpace>\n         </qos_metric_types>\n      </Disk>\n"
                + "   </element_types>\n</probe_schema>\n";
        write(schema, text);
        File mondef = new File(tmp.getRoot(), "mondef.cfg");
        File back = new File(tmp.getRoot(), "back.cfg");

        // The mode is given in lower case here and in upper case in the reverse call, so both
        // spellings must be accepted.
        ProbeSchemaCfgFormatTranslator.main(new String[] {"tomondef", schema.getPath(), mondef.getPath()});
        OrderedConfig md = new OrderedConfig(mondef.getPath());
        String[] mon = {"readonly", "monitors", "Disk", "FreeSpace"};
        assertEquals("Free Space", md.getValue(mon, "name"));
        assertEquals("5.1", md.getValue(mon, "MiPath"));
        assertEquals("QOS_DISK_FREE", md.getValue(mon, "qos"));
        // Disk's properties must end up as keys of its TypeDefinitionInfo section, and no
        // element_types section may be left under readonly.
        assertEquals("CtdStorageVolume", md.getValue(new String[] {"readonly", "monitors", "Disk", "TypeDefinitionInfo"}, "ctd_type"));
        assertEquals(0, md.getSectionList(new String[] {"readonly", "element_types"}).length);

        ProbeSchemaCfgFormatTranslator.main(new String[] {"TOPROBESCHEMA", mondef.getPath(), back.getPath()});
        OrderedConfig ps = new OrderedConfig(back.getPath());
        assertArrayEquals(new String[] {"Disk"}, ps.getSectionList(new String[] {"probe_schema", "element_types"}));
        String[] psMon = {"probe_schema", "element_types", "Disk", "qos_metric_types", "FreeSpace"};
        assertEquals("Free Space", ps.getValue(psMon, "name_label"));
        assertEquals("5.1", ps.getValue(psMon, "metric_type"));
        assertEquals("QOS_DISK_FREE", ps.getValue(psMon, "qos_name"));
        assertEquals("MB", ps.getValue(psMon, "unit"));
        assertEquals("HARDDISK", ps.getValue(new String[] {"probe_schema", "element_types", "Disk", "properties"}, "icon"));
        assertEquals("1", ps.getValue(new String[] {"probe_context"}, "x"));
    }

    @Test
    public void translatorWithWrongArgumentsPrintsUsageAndExits1() throws Exception {
        // The translator runs in a separate JVM so that its exit status can be read; stderr goes
        // to the same stream as stdout.
        Path java = Path.of(System.getProperty("java.home"), "bin", "java");
        Process p = new ProcessBuilder(java.toString(), "-cp", System.getProperty("java.class.path"),
                ProbeSchemaCfgFormatTranslator.class.getName(), "tomondef", "only-one").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(1, p.waitFor());
        // out is the failure message, so a failed check shows what the tool printed.
        assertTrue(out, out.contains("Usage: TranslateProbeSchemaCfg  tomondef"));
    }
}
