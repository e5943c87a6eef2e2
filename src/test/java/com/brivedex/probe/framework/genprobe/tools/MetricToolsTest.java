/*
 * Runs the generator tools' main methods, captures what they print with stdout, and checks the
 * HTML, JSON and Java output for the sample mondef.cfg. The JSON tool reads /tmp/mondef.cfg, so
 * that test copies the sample there and restores or deletes the earlier file afterwards. The last
 * test compiles two generated classes with the system Java compiler.
 */
package com.brivedex.probe.framework.genprobe.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MetricToolsTest {
    static final String SAMPLE = "src/test/resources/com/brivedex/probe/genprobe/mondef.cfg";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    interface Main {
        void run() throws Exception;
    }

    /**
     * System.out goes to a UTF-8 buffer; restoring it in finally keeps a throwing tool from
     * leaving output redirected for later tests.
     */
    static String stdout(Main main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void htmlTableHasOneRowPerMetricWithTypesInEnumOrder() throws Exception {
        String html = stdout(() -> GenPrintMetricsAsHtml2.main(new String[0]));
        // The types must appear in order: RESOURCE, then FileSystem spanning 4 rows, then
        // MemoryPool spanning 2 rows.
        int resource = html.indexOf(">RESOURCE</td>");
        int fs = html.indexOf("rowspan=\"4\">FileSystem</td>");
        int mem = html.indexOf("rowspan=\"2\">MemoryPool</td>");
        assertTrue(html, resource > 0 && fs > resource && mem > fs);
        // With limit -1, splitting yields one more piece than there are "<tr>" tags, so 1 + 4 + 2
        // = 7 rows give 8 pieces.
        assertEquals(1 + 4 + 2, html.split("<tr>", -1).length - 1);
        assertTrue(html.contains("<td>Total Space</td>"));
        assertTrue(html.contains("<td>{OK=0, WARNING=1, FAILED=2}</td>"));
    }

    @Test
    public void jsonHoldsActiveMetricsPerTypeWithVariableNames() throws Exception {
        Path tmpMondef = Path.of("/tmp/mondef.cfg");
        Path kept = tmp.getRoot().toPath().resolve("kept.cfg");
        // An existing /tmp/mondef.cfg is kept in the temporary folder first, so the finally block
        // can put it back.
        boolean existed = Files.exists(tmpMondef);
        if (existed) {
            Files.copy(tmpMondef, kept);
        }
        Files.copy(Path.of(SAMPLE), tmpMondef, StandardCopyOption.REPLACE_EXISTING);
        JsonNode json;
        try {
            json = new ObjectMapper().readTree(stdout(() -> GenPrintMetricsAsJson.main(new String[0])));
        } finally {
            if (existed) {
                Files.copy(kept, tmpMondef, StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.delete(tmpMondef);
            }
        }
        JsonNode fs = json.get("FileSystem");
        // FileSystem has four rows in the HTML but only two entries here; "Total Space" is left
        // out.
        assertEquals(2, fs.size());
        assertFalse(fs.has("Total Space"));
        // Entries are keyed by metric name, and each holds its variable name and its mondef key.
        assertEquals("Free_Space_Pct", fs.get("Free Space Percent").get("var_name").asText());
        assertEquals("Free Space %", fs.get("Free Space Percent").get("key").asText());
        assertEquals("FileSystem", fs.get("Free Space").get("type").asText());
        assertEquals("2", json.get("MemoryPool").get("Pool State").get("enum").get("FAILED").asText());
    }

    @Test
    public void stdLibCodePrintsOneDefinitionPerMetric() throws Exception {
        String out = stdout(() -> GenStdLibJavaCode.main(new String[0]));
        List<String> lines = new ArrayList<>();
        for (String l : out.split("\n")) {
            if (l.contains("new PropertyDef(")) {
                lines.add(l.trim());
            }
        }
        // Seven definitions, the same count as the HTML rows; only lines containing "new
        // PropertyDef(" are counted.
        assertEquals(7, lines.size());
        assertTrue(lines.contains("public static final PropertyDef FreeSpace = new PropertyDef(\"FreeSpace\", \"1.5:5.2\", \"QOS_DEMO_DISK_FREE\", \"Free space\");"));
    }

    @Test
    public void standardTypesGenerateCompilableClasses() throws Exception {
        File out = tmp.newFolder("gen");
        // The arguments are the mondef file, the package of the generated classes and the output
        // folder.
        GenStandardTypes.main(new String[] {SAMPLE, "com.example.montypes", out.getPath()});
        assertFalse(new File(out, "RESOURCE.java").exists());
        File fs = new File(out, "FileSystem.java");
        String text = new String(Files.readAllBytes(fs.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("public class FileSystem extends StorageVolumeElement"));
        // The metric left out of the JSON is left out of the generated class too.
        assertFalse(text.contains("TotalSpace"));

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Null streams make the compiler use the standard streams; the test classpath lets
        // StorageVolumeElement resolve, and 0 means both files compiled.
        int rc = javac.run(null, null, null, "-d", tmp.newFolder("classes").getPath(), "-cp", System.getProperty("java.class.path"),
                fs.getPath(), new File(out, "MemoryPool.java").getPath());
        assertEquals(0, rc);
    }
}
