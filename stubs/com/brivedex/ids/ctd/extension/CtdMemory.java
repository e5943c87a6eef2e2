/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdMemory, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdMemory extends CtdElement {
    public CtdMemory(String id, String label) {
        super(id, label);
    }
}
