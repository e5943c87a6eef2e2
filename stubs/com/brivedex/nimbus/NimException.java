/* Stand-in for the SDK class com.brivedex.nimbus.NimException, written from this project's calls. */
package com.brivedex.nimbus;

public class NimException extends Exception {
    private static final long serialVersionUID = 1L;

    public NimException(int code, String msg) {
        super(msg);
    }

    public NimException(int code, String msg, Throwable cause) {
        super(msg, cause);
    }

    public NimException(int code, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
