/*
 * Stand-in for the SDK class com.brivedex.nimbus.extension.OrderedConfig, written from this
 * project's calls: a NimConfig, kept in file order, with edit methods.
 */
package com.brivedex.nimbus.extension;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;

import java.util.Arrays;
import java.util.Map;

public class OrderedConfig extends NimConfig {

    public OrderedConfig(String file) throws NimException {
        super(file);
    }

    /** A config holding the contents of a request: nested PDS become sections. */
    public OrderedConfig(PDS data) {
        super();
        copy(data, root);
    }

    private static void copy(PDS from, Map<String, Object> to) {
        for (String key : from.keySet()) {
            Object v = from.get(key);
            if (v instanceof PDS) {
                Map<String, Object> sub = new java.util.LinkedHashMap<>();
                copy((PDS) v, sub);
                to.put(key, sub);
            } else {
                to.put(key, v);
            }
        }
    }

    /**
     * Detaches the section {@code from} and attaches it under the parent of {@code to}, named by
     * the last element of {@code to}, appended after the parent's entries. Missing parents are
     * created; an existing section at {@code to} is replaced; a missing {@code from} does nothing.
     */
    public void moveSection(String[] from, String[] to) throws NimException {
        Map<String, Object> fromParent = find(Arrays.copyOf(from, from.length - 1));
        if (fromParent == null || !(fromParent.get(from[from.length - 1]) instanceof Map)) {
            return;
        }
        Object section = fromParent.remove(from[from.length - 1]);
        Map<String, Object> toParent = findOrCreate(Arrays.copyOf(to, to.length - 1));
        toParent.remove(to[to.length - 1]);
        toParent.put(to[to.length - 1], section);
    }

    /** Sets a key, creating the sections; a null value removes the key. */
    public void setValue(String[] path, String key, String value) throws NimException {
        if (value == null) {
            remove(path, key);
            return;
        }
        findOrCreate(path).put(key, value);
    }

    /** The value of a key, or null when it is missing. */
    public String getValue(String[] path, String key) throws NimException {
        Map<String, Object> section = find(path);
        Object v = section == null ? null : section.get(key);
        return v == null || v instanceof Map ? null : v.toString();
    }

    /** Deletes a section; a missing one is left alone. */
    public void remove(String[] path) throws NimException {
        Map<String, Object> parent = find(Arrays.copyOf(path, path.length - 1));
        if (parent != null && parent.get(path[path.length - 1]) instanceof Map) {
            parent.remove(path[path.length - 1]);
        }
    }

    /** Deletes a key of a section; a missing one is left alone. */
    public void remove(String[] path, String key) throws NimException {
        Map<String, Object> section = find(path);
        if (section != null && !(section.get(key) instanceof Map)) {
            section.remove(key);
        }
    }
}
