/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition, written from this project's calls. */
package com.brivedex.ids.ctd.ui.definitions;

import com.brivedex.ids.ctd.base.CtdOptionList;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;

public class CtdDropDownDefinition extends CtdPropertyDefinition<String> {
    private final CtdOptionList options;

    /** options: the values to choose from, or null. */
    public CtdDropDownDefinition(String fieldName, String label, CtdOptionList options) {
        super(fieldName, label, "dropdown");
        this.options = options;
    }

    public CtdOptionList getOptions() {
        return options;
    }
}
