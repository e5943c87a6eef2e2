/* Stand-in for the SDK class com.brivedex.pf.common.exception.ExceptionHandler, written from this project's calls: logs and swallows at a chosen level. */
package com.brivedex.pf.common.exception;

import com.brivedex.pf.common.log.Log;
import com.brivedex.pf.common.log.Logger;

public class ExceptionHandler {
    private static final ExceptionHandler INSTANCE = new ExceptionHandler(Logger.ERROR);
    private final int level;

    private ExceptionHandler(int level) {
        this.level = level;
    }

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }

    public ExceptionHandler suppressAsFatal() {
        return new ExceptionHandler(Logger.FATAL);
    }

    public ExceptionHandler suppressAsTrace() {
        return new ExceptionHandler(Logger.TRACE);
    }

    public ExceptionHandler suppressAllButInterruptedAsError() {
        return new ExceptionHandler(Logger.ERROR);
    }

    /** Logs and swallows t; an interrupt is kept as the thread's interrupt flag. */
    public void handle(String msg, Throwable t) {
        if (t instanceof InterruptedException) {
            Thread.currentThread().interrupt();
            return;
        }
        Log.getInstance().log(level, msg, t);
    }
}
