/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.CtdDisplayAttributes, written from this project's calls. */
package com.brivedex.ids.ctd.ui;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.ui.types.CtdTreeIconType;

public class CtdDisplayAttributes extends CtdObject {
    public CtdDisplayAttributes(String id) {
        super(id);
    }

    public void setCollapsed(boolean collapsed) {
        setProperty("Collapsed", collapsed);
    }

    public void setDisplayMonitorDefinitionsAsTable(boolean table) {
        setProperty("DisplayMonitorDefinitionsAsTable", table);
    }

    public void setTreeIcon(CtdTreeIconType icon) {
        setProperty("TreeIcon", icon);
    }
}
