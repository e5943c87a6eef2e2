/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition, written from this project's calls. */
package com.brivedex.ids.ctd.ui.definitions;

import com.brivedex.ids.ctd.base.CtdPropertyDefinition;

public class CtdDropDownDefinition extends CtdPropertyDefinition<String> {
    public CtdDropDownDefinition(String fieldName, String label) {
        super(fieldName, label);
    }
}
