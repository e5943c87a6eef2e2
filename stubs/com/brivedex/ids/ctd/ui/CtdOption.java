/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.CtdOption (one drop-down option), written from this project's calls. */
package com.brivedex.ids.ctd.ui;

public class CtdOption {
    private final String value;
    private final String description;

    public CtdOption(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
