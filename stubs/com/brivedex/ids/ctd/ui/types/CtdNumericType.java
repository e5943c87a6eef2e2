/* Stand-in for the SDK enum com.brivedex.ids.ctd.ui.types.CtdNumericType, written from this project's calls. */
package com.brivedex.ids.ctd.ui.types;

public enum CtdNumericType {
    INTEGER, FLOAT, DOUBLE, LONG
}
