/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdElement (an inventory element), written from this project's calls. */
package com.brivedex.ids.ctd.base;

public class CtdElement extends CtdEntity {
    public CtdElement(String id, String label) {
        super(id, label);
    }

    public void setDescription(String description) {
        setProperty("Description", description);
    }
}
