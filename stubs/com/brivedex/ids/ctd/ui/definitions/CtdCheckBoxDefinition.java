/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.definitions.CtdCheckBoxDefinition, written from this project's calls. */
package com.brivedex.ids.ctd.ui.definitions;

import com.brivedex.ids.ctd.base.CtdPropertyDefinition;

public class CtdCheckBoxDefinition extends CtdPropertyDefinition<Boolean> {
    public CtdCheckBoxDefinition(String fieldName, String label) {
        super(fieldName, label, "checkbox");
    }
}
