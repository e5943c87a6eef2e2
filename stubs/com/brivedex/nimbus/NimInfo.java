/*
 * Stand-in for the SDK class com.brivedex.nimbus.NimInfo, written from this project's calls.
 * The robot would tell the probe its name; here a probe sets it when constructed, and a tool run
 * alone reads it from the system property "probe.name".
 */
package com.brivedex.nimbus;

public class NimInfo {
    private static final NimInfo INSTANCE = new NimInfo();

    private String probeName = System.getProperty("probe.name");
    private String companyName = System.getProperty("probe.company", "");

    public static NimInfo getInstance() {
        return INSTANCE;
    }

    public String getProbeName() {
        return probeName;
    }

    public void setProbeName(String probeName) {
        this.probeName = probeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
