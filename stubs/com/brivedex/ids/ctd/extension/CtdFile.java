/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdFile, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdFile extends CtdElement {
    public CtdFile(String id, String label) {
        super(id, label);
    }
}
