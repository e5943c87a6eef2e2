/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.CtdActionDelete, written from this project's calls. */
package com.brivedex.ids.ctd.ui;

public class CtdActionDelete extends CtdAction {
    public CtdActionDelete(String id, String label) {
        super(id, label);
    }
}
