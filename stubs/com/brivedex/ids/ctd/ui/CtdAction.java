/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.CtdAction (a UI action vertex), written from this project's calls. */
package com.brivedex.ids.ctd.ui;

import com.brivedex.ids.ctd.base.CtdObject;

public class CtdAction extends CtdObject {
    private final String label;

    public CtdAction(String id, String label) {
        super(id);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
