/*
 * Stand-in for the SDK class com.brivedex.nimbus.PDS (a message payload), written from this
 * project's calls: an ordered map from a key to a String, null or a nested PDS.
 */
package com.brivedex.nimbus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PDS {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public PDS() {
    }

    public void put(String key, String value) throws NimException {
        entries.put(key, value);
    }

    /** A null value marks the section named by the key for removal. */
    public void putString(String key, String value) throws NimException {
        entries.put(key, value);
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public Set<String> keySet() {
        return entries.keySet();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
