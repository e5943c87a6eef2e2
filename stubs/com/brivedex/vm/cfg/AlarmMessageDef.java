/* Stand-in for the SDK class com.brivedex.vm.cfg.AlarmMessageDef (a named alarm message text), written from this project's calls. */
package com.brivedex.vm.cfg;

public class AlarmMessageDef {
    private final String name;
    private final String text;
    private final int level;

    public AlarmMessageDef(String name, String text, int level) {
        this.name = name;
        this.text = text;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getLevel() {
        return level;
    }
}
