/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdElementFactory, written from this project's calls: makes an element class by its simple name. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdElement;
import com.brivedex.nimbus.NimException;

public class CtdElementFactory {
    public static CtdElement newInstance(String ctdClassSimpleName, String id, String label) throws NimException {
        if ("CtdElement".equals(ctdClassSimpleName)) {
            return new CtdElement(id, label);
        }
        try {
            Class<?> c = Class.forName(CtdElementFactory.class.getPackage().getName() + "." + ctdClassSimpleName);
            if (!CtdElement.class.isAssignableFrom(c)) {
                throw new NimException(1, ctdClassSimpleName + " is not an element class");
            }
            return (CtdElement) c.getConstructor(String.class, String.class).newInstance(id, label);
        } catch (ReflectiveOperationException ex) {
            throw new NimException(1, "Unknown element class " + ctdClassSimpleName, ex);
        }
    }
}
