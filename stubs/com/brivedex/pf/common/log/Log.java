/* Stand-in for the SDK class com.brivedex.pf.common.log.Log, written from this project's calls. */
package com.brivedex.pf.common.log;

public class Log {
    private static final Logger LOGGER = new Logger();

    public static Logger getInstance() {
        return LOGGER;
    }

    public static void trace(String msg) {
        LOGGER.log(Logger.TRACE, msg, null);
    }

    public static void debug(String msg) {
        LOGGER.log(Logger.DEBUG, msg, null);
    }

    public static void info(String msg) {
        LOGGER.log(Logger.INFO, msg, null);
    }

    public static void warn(String msg) {
        LOGGER.log(Logger.WARN, msg, null);
    }

    public static void warn(String msg, Throwable t) {
        LOGGER.log(Logger.WARN, msg, t);
    }

    public static void error(String msg) {
        LOGGER.log(Logger.ERROR, msg, null);
    }

    public static void error(String msg, Throwable t) {
        LOGGER.log(Logger.ERROR, msg, t);
    }

    public static void fatal(String msg, Throwable t) {
        LOGGER.log(Logger.FATAL, msg, t);
    }
}
