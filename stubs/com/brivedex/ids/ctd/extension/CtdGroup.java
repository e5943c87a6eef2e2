/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdGroup, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdGroup extends CtdElement {
    public CtdGroup(String id, String label) {
        super(id, label);
    }
}
