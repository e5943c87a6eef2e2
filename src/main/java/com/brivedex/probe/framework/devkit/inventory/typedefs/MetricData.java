package com.brivedex.probe.framework.devkit.inventory.typedefs;

import com.brivedex.vm.meas.DataPoint;
import com.brivedex.vm.meas.Value;

/**
 * <p>Holds a metric value and optionally a timestamp. Some classes will incorporate a timestamp in their 'val'
 * object, e.g. DataPoint - but in cases where timestamp needs to be included and the 'val' datatype does not
 * support timestamp this object can be used to pass both values in one object.</p>
 *
 */
public class MetricData {
    
    private Object val;
    private Object associatedObject; // e.g. the object used to calculate the metric value

    public MetricData(Object val, Object associatedObject) {
        this.val = val;
        this.associatedObject = associatedObject;
    }

    public Value getValue() {
        // A Value is returned as is, and a DataPoint yields its contained value. Anything else is
        // wrapped in a new Value.
        if (val instanceof Value) {
            return (Value)val;
        } else if (val instanceof DataPoint) {
            return ((DataPoint)val).getValue();
        } else {
            return new Value(val);
        }
    }

    public long getTimestamp() {
        // Only a DataPoint carries a timestamp; every other val reports 0.
        if (val instanceof DataPoint) {
            return ((DataPoint)val).getTimestamp();
        } else {
            return 0;
        }
    }

    public Object getVal() {
        return val;
    }

    public void setVal(Object val) {
        this.val = val;
    }

    public Object getAssociatedObject() {
        return associatedObject;
    }

    public void setAssociatedObject(Object associatedObject) {
        this.associatedObject = associatedObject;
    }
}
