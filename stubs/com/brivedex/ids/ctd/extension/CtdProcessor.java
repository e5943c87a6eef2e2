/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdProcessor, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;

public class CtdProcessor extends CtdElement {
    public CtdProcessor(String id, String label) {
        super(id, label);
    }
}
