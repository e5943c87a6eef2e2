/* Stand-in for the SDK class com.brivedex.ids.ctd.ui.definitions.CtdPasswordDefinition, written from this project's calls. */
package com.brivedex.ids.ctd.ui.definitions;

public class CtdPasswordDefinition extends CtdStringDefinition {
    public CtdPasswordDefinition(String fieldName, String label) {
        super(fieldName, label, "password");
    }
}
