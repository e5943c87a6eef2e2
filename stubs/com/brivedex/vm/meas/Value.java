/* Stand-in for the SDK class com.brivedex.vm.meas.Value, written from this project's calls: wraps a measured object. */
package com.brivedex.vm.meas;

public class Value {
    private final Object o;

    public Value(Object o) {
        this.o = o;
    }

    public boolean isNumber() {
        return o instanceof Number;
    }

    public boolean isDouble() {
        return o instanceof Double;
    }

    public boolean isFloat() {
        return o instanceof Float;
    }

    public boolean isLong() {
        return o instanceof Long;
    }

    public boolean isInteger() {
        return o instanceof Integer;
    }

    public boolean isShort() {
        return o instanceof Short;
    }

    public boolean isNull() {
        return o == null;
    }

    public boolean isBoolean() {
        return o instanceof Boolean;
    }

    public boolean isString() {
        return o instanceof String;
    }

    public double doubleValue() {
        return ((Number) o).doubleValue();
    }

    public long longValue() {
        return ((Number) o).longValue();
    }

    public int intValue() {
        return ((Number) o).intValue();
    }

    public boolean booleanValue() {
        return (Boolean) o;
    }

    @Override
    public String toString() {
        return String.valueOf(o);
    }
}
