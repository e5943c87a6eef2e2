/*
 * Stand-in for the SDK class com.brivedex.pf.common.log.Logger, written from this project's calls.
 * Levels: 0 fatal, 1 error, 2 warn, 3 info, 4 debug, 5 trace; a message is written to standard
 * error when its level is at or below the current one.
 */
package com.brivedex.pf.common.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Logger {
    public static final int FATAL = 0;
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int TRACE = 5;
    private static final String[] NAMES = {"FATAL", "ERROR", "WARN", "INFO", "DEBUG", "TRACE"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private volatile int logLevel = INFO;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public void log(int level, String msg, Throwable t) {
        if (level > logLevel) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(LocalDateTime.now().format(TIME)).append(' ')
                .append(NAMES[Math.max(0, Math.min(level, TRACE))]).append(' ').append(msg);
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            sb.append(System.lineSeparator()).append(sw);
        }
        System.err.println(sb);
    }

    public void fatal(String msg) {
        log(FATAL, msg, null);
    }

    public void error(String msg) {
        log(ERROR, msg, null);
    }

    public void warn(String msg) {
        log(WARN, msg, null);
    }

    public void info(String msg) {
        log(INFO, msg, null);
    }

    public void debug(String msg) {
        log(DEBUG, msg, null);
    }

    public void trace(String msg) {
        log(TRACE, msg, null);
    }
}
