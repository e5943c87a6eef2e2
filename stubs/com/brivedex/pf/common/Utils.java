/* Stand-in for the SDK class com.brivedex.pf.common.Utils, written from this project's calls. */
package com.brivedex.pf.common;

import com.brivedex.nimbus.NimConfig;

public class Utils {
    public static boolean isTrue(String s) {
        return s != null && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("yes"));
    }

    public static boolean isFalse(String s) {
        return s != null && (s.trim().equalsIgnoreCase("false") || s.trim().equalsIgnoreCase("no"));
    }

    public static boolean toBoolean(Object v, boolean dflt) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            if (isTrue((String) v)) {
                return true;
            }
            if (isFalse((String) v)) {
                return false;
            }
        }
        return dflt;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /** A value of the probe cfg's setup section, or null. */
    public static String getConfigSetupProp(String key) {
        try {
            return NimConfig.getInstance().getValue("setup", key);
        } catch (Exception ex) {
            return null;
        }
    }
}
