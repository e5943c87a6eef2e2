/* Stand-in for the SDK class com.brivedex.nimbus.NimSecurityBase, written from this project's calls. */
package com.brivedex.nimbus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NimSecurityBase {
    /** The MD5 of the UTF-8 bytes of s, as lowercase hex. */
    public static String md5Digest(String s) throws NimException {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new NimException(1, ex);
        }
    }
}
