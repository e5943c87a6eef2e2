/* Stand-in for the SDK class com.brivedex.pf.common.CtdBuilderUtils, written from this project's calls. */
package com.brivedex.pf.common;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdOptionList;
import com.brivedex.ids.ctd.ui.CtdDisplayAttributes;
import com.brivedex.ids.ctd.ui.definitions.CtdCheckBoxDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdNumberDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdStringDefinition;
import com.brivedex.ids.ctd.ui.types.CtdNumericType;

public class CtdBuilderUtils {
    public static CtdCheckBoxDefinition buildCheckBoxDef(String propName, String label) {
        return new CtdCheckBoxDefinition(propName, label);
    }

    public static CtdStringDefinition buildStringDef(String propName, String label) {
        return new CtdStringDefinition(propName, label);
    }

    public static CtdNumberDefinition buildNumberDefinition(String propName, String label, CtdNumericType t) {
        return new CtdNumberDefinition(propName, label, t);
    }

    public static CtdDropDownDefinition buildDropDownDef(String propName, String label, CtdOptionList opts) {
        return new CtdDropDownDefinition(propName, label, opts);
    }

    public static CtdDisplayAttributes buildDisplayAttr(CtdObject e) {
        return new CtdDisplayAttributes(e.getId() + ".DisplayAttributes");
    }
}
