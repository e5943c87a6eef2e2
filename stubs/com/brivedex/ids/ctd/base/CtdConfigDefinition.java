/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdConfigDefinition (the fields of a config), written from this project's calls. */
package com.brivedex.ids.ctd.base;

import java.util.ArrayList;
import java.util.List;

public class CtdConfigDefinition extends CtdObject {
    private final String name;
    private final List<CtdPropertyDefinition<?>> definitions = new ArrayList<>();

    public CtdConfigDefinition(String name) {
        super(name);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds a field; one with the same field name is replaced. */
    public void addDefinition(CtdPropertyDefinition<?> def) {
        definitions.removeIf(d -> d.getFieldName().equals(def.getFieldName()));
        definitions.add(def);
    }

    public List<CtdPropertyDefinition<?>> getDefinitions() {
        return definitions;
    }
}
