/*
 * Stand-in for the SDK class com.brivedex.nimbus.NimConfig, written from this project's calls.
 * Reads and writes the .cfg format: nested "<name>" ... "</name>" sections and "key = value"
 * lines, in file order, UTF-8.
 */
package com.brivedex.nimbus;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimConfig {
    private static NimConfig instance;

    protected String filename;
    protected Map<String, Object> root = new LinkedHashMap<>();

    protected NimConfig() {
    }

    /** Loads the file; a missing or unreadable file throws. */
    public NimConfig(String file) throws NimException {
        this.filename = file;
        File f = new File(file);
        if (!f.isFile()) {
            throw new NimException(2, "Config file not found: " + file);
        }
        try (BufferedReader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            parse(r);
        } catch (IOException ex) {
            throw new NimException(2, "Cannot read config file " + file, ex);
        }
    }

    /** The probe's own cfg, {@code <probe name>.cfg} in the working directory, loaded once. */
    public static synchronized NimConfig getInstance() throws NimException {
        if (instance == null) {
            String file = NimInfo.getInstance().getProbeName() + ".cfg";
            if (new File(file).isFile()) {
                instance = new NimConfig(file);
            } else {
                NimConfig empty = new NimConfig();
                empty.filename = file;
                instance = empty;
            }
        }
        return instance;
    }

    /** Drops the loaded probe cfg, so the next getInstance() reads the file again. */
    public static synchronized void resetInstance() {
        instance = null;
    }

    private void parse(BufferedReader r) throws IOException, NimException {
        Deque<Map<String, Object>> stack = new ArrayDeque<>();
        stack.push(root);
        String line;
        int lineNo = 0;
        while ((line = r.readLine()) != null) {
            lineNo++;
            String t = line.trim();
            if (t.isEmpty()) {
                continue;
            }
            if (t.startsWith("</") && t.endsWith(">")) {
                if (stack.size() == 1) {
                    throw new NimException(2, "Unbalanced " + t + " at line " + lineNo + " of " + filename);
                }
                stack.pop();
            } else if (t.startsWith("<") && t.endsWith(">")) {
                String name = t.substring(1, t.length() - 1).trim();
                Object existing = stack.peek().get(name);
                Map<String, Object> section;
                if (existing instanceof Map) {
                    section = asMap(existing);
                } else {
                    section = new LinkedHashMap<>();
                    stack.peek().put(name, section);
                }
                stack.push(section);
            } else {
                int eq = t.indexOf('=');
                if (eq > 0) {
                    stack.peek().put(t.substring(0, eq).trim(), t.substring(eq + 1).trim());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    protected static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) {
                parts.add(p);
            }
        }
        return parts.toArray(new String[0]);
    }

    /** The section at the path, or null when a part of it is missing. */
    protected Map<String, Object> find(String[] path) throws NimException {
        return walk(path, false);
    }

    /** The section at the path, created with its parents when missing. */
    protected Map<String, Object> findOrCreate(String[] path) throws NimException {
        return walk(path, true);
    }

    private Map<String, Object> walk(String[] path, boolean create) throws NimException {
        Map<String, Object> cur = root;
        for (String p : path) {
            if (p == null) {
                throw new NimException(2, "Null element in config path");
            }
            Object next = cur.get(p);
            if (!(next instanceof Map)) {
                if (!create) {
                    return null;
                }
                next = new LinkedHashMap<String, Object>();
                cur.put(p, next);
            }
            cur = asMap(next);
        }
        return cur;
    }

    private String rawValue(String[] path, String key) throws NimException {
        Map<String, Object> section = find(path);
        Object v = section == null ? null : section.get(key);
        return v == null || v instanceof Map ? null : v.toString();
    }

    public String getValue(String section, String key) throws NimException {
        String v = rawValue(split(section), key);
        if (v == null) {
            throw new NimException(2, "No value for " + section + " " + key + " in " + filename);
        }
        return v;
    }

    public String getValueAsString(String[] path, String key) throws NimException {
        String v = rawValue(path, key);
        if (v == null) {
            throw new NimException(2, "No value for " + String.join("/", path) + " " + key + " in " + filename);
        }
        return v;
    }

    public boolean getValueAsBoolean(String[] path, String key, boolean dflt) throws NimException {
        String v = rawValue(path, key);
        if (v == null) {
            return dflt;
        }
        v = v.trim();
        if (v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("true") || v.equals("1")) {
            return true;
        }
        if (v.equalsIgnoreCase("no") || v.equalsIgnoreCase("false") || v.equals("0")) {
            return false;
        }
        return dflt;
    }

    public boolean getValueAsBoolean(String section, String key, boolean dflt) throws NimException {
        return getValueAsBoolean(split(section), key, dflt);
    }

    public int getValueAsInt(String[] path, String key, int dflt) throws NimException {
        String v = rawValue(path, key);
        try {
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    /** The names of the keys (not the subsections) of a section, in order; empty when missing. */
    public String[] getKeyList(String section) throws NimException {
        Map<String, Object> s = find(split(section));
        List<String> keys = new ArrayList<>();
        if (s != null) {
            for (Map.Entry<String, Object> e : s.entrySet()) {
                if (!(e.getValue() instanceof Map)) {
                    keys.add(e.getKey());
                }
            }
        }
        return keys.toArray(new String[0]);
    }

    /** The direct subsection names of a section, in order; empty when missing. */
    public String[] getSectionList(String[] path) throws NimException {
        Map<String, Object> s = find(path);
        List<String> names = new ArrayList<>();
        if (s != null) {
            for (Map.Entry<String, Object> e : s.entrySet()) {
                if (e.getValue() instanceof Map) {
                    names.add(e.getKey());
                }
            }
        }
        return names.toArray(new String[0]);
    }

    /** The live section map: edits to it are what save() writes. A missing section is created. */
    public Map<String, Object> getMap(String[] path) throws NimException {
        return findOrCreate(path);
    }

    public String getFilename() {
        return filename;
    }

    public void save() throws NimException {
        save(filename);
    }

    public void save(String file) throws NimException {
        try (Writer w = Files.newBufferedWriter(new File(file).toPath(), StandardCharsets.UTF_8)) {
            write(w, root, 0);
        } catch (IOException ex) {
            throw new NimException(2, "Cannot write config file " + file, ex);
        }
    }

    private static void write(Writer w, Map<?, ?> section, int depth) throws IOException {
        String indent = "    ".repeat(depth);
        for (Map.Entry<?, ?> e : section.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                w.write(indent + "<" + e.getKey() + ">\n");
                write(w, (Map<?, ?>) v, depth + 1);
                w.write(indent + "</" + e.getKey() + ">\n");
            } else {
                w.write(indent + e.getKey() + " = " + (v == null ? "" : v.toString()) + "\n");
            }
        }
    }
}
