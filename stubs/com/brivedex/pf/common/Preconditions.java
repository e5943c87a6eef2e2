/* Stand-in for the SDK class com.brivedex.pf.common.Preconditions, written from this project's calls. */
package com.brivedex.pf.common;

public class Preconditions {
    public static <T> T checkNotNull(T ref, String msg) {
        if (ref == null) {
            throw new NullPointerException(msg);
        }
        return ref;
    }

    public static String checkNotNullOrEmpty(String s, String msg) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException(msg);
        }
        return s;
    }
}
