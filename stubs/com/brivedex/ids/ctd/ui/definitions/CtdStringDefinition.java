/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.definitions.CtdStringDefinition, written from this project's calls. */
package com.brivedex.ids.ctd.ui.definitions;

import com.brivedex.ids.ctd.base.CtdPropertyDefinition;

public class CtdStringDefinition extends CtdPropertyDefinition<String> {
    public CtdStringDefinition(String fieldName, String label) {
        this(fieldName, label, "string");
    }

    protected CtdStringDefinition(String fieldName, String label, String kind) {
        super(fieldName, label, kind);
    }
}
