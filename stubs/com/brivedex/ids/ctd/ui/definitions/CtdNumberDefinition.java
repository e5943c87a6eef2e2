/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.definitions.CtdNumberDefinition, written from this project's calls. */
package com.brivedex.ids.ctd.ui.definitions;

import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.ui.types.CtdNumericType;

public class CtdNumberDefinition extends CtdPropertyDefinition<Number> {
    private final CtdNumericType numericType;

    public CtdNumberDefinition(String fieldName, String label, CtdNumericType numericType) {
        super(fieldName, label, "number");
        this.numericType = numericType;
    }

    public CtdNumericType getNumericType() {
        return numericType;
    }
}
