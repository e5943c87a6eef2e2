/*
 * Stand-in for the SDK class com.brivedex.pf.common.keys.MonitorKey, written from this project's
 * calls: the key of a monitor, "<type>:<instance>"."<prop>".
 */
package com.brivedex.pf.common.keys;

public class MonitorKey {
    private final String type;
    private final String instance;
    private final String prop;

    public MonitorKey(String type, String instance, String prop) {
        this.type = type;
        this.instance = instance;
        this.prop = prop;
    }

    /** The property part of a key: after the last ".", without quotes. */
    public static String getPropKey(String key) {
        int i = key.lastIndexOf("\".\"");
        String p = i < 0 ? key : key.substring(i + 3);
        return p.replace("\"", "");
    }

    @Override
    public String toString() {
        return "\"" + type + ":" + instance + "\".\"" + prop + "\"";
    }
}
