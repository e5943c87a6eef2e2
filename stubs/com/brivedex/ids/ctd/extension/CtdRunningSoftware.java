/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdRunningSoftware, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdRunningSoftware extends CtdElement {
    public CtdRunningSoftware(String id, String label) {
        super(id, label);
    }
}
