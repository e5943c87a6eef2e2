/* Stand-in for the SDK class com.brivedex.nimbus.NimAlarm (an alarm message), written from this project's calls. */
package com.brivedex.nimbus;

public class NimAlarm {
    private final int level;
    private String message;
    private final String subsystem;
    private final String source;

    public NimAlarm(int level, String message, String subsystem, String source) {
        this.level = level;
        this.message = message;
        this.subsystem = subsystem;
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "ALARM level=" + level + " subsys=" + subsystem + " source=" + source + " message=" + message;
    }
}
