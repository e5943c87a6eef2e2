/* Stand-in for the SDK class com.brivedex.vm.meas.DataPoint (a timed value), written from this project's calls. */
package com.brivedex.vm.meas;

public class DataPoint {
    private final long timestamp;
    private final Value value;

    public DataPoint(long timestamp, Object value) {
        this.timestamp = timestamp;
        this.value = value instanceof Value ? (Value) value : new Value(value);
    }

    public Value getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
