/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.GraphValidator, written from this
 * project's calls: checks the metric (monitor) objects of a partial graph sent by the admin UI;
 * each problem is written into the response under "error.<n>".
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdMonitor;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.graph.GraphHelper;

import java.util.Arrays;
import java.util.Map;

public class GraphValidator {
    protected static final String[] METRIC_REQUIRED_PROPS = {"key", "qos"};
    protected static final String[] METRIC_OPTIONAL_PROPS = {"name", "desc", "unit", "target", "rule", "active", "device", "type"};

    private final GraphHelper graph;

    public GraphValidator(GraphHelper graph) {
        this.graph = graph;
    }

    /** Validates every metric object; true when no error was written. */
    public boolean validate(CtdGraphBase partial, PDS resp) throws NimException {
        for (CtdMonitor m : partial.getVertices(CtdMonitor.class)) {
            validateMetric(m, resp);
        }
        return errorCount(resp) == 0;
    }

    protected void validateMetric(CtdObject obj, PDS resp) throws NimException {
        Map<String, Object> avail = obj.getCustomProperties();
        validateRequiredProperties(resp, avail, METRIC_REQUIRED_PROPS);
        validateOptionalProperties(avail, METRIC_OPTIONAL_PROPS, resp);
        handleExtraProperties(resp, avail, METRIC_OPTIONAL_PROPS, METRIC_OPTIONAL_PROPS);
    }

    protected void validateRequiredProperties(PDS resp, Map<String, Object> avail, String[] req) throws NimException {
        for (String p : req) {
            Object v = avail.get(p);
            if (v == null || v.toString().isEmpty()) {
                error(resp, "Missing required property '" + p + "'");
            }
        }
    }

    /** An optional property may be left out, but one that is there needs a value. */
    protected void validateOptionalProperties(Map<String, Object> avail, String[] opt, PDS resp) throws NimException {
        for (String p : opt) {
            if (avail.containsKey(p) && (avail.get(p) == null || avail.get(p).toString().isEmpty())) {
                error(resp, "Empty optional property '" + p + "'");
            }
        }
    }

    /** Any property that is neither required nor allowed is an error. */
    protected void handleExtraProperties(PDS resp, Map<String, Object> avail, String[] allowed, String[] opt) throws NimException {
        for (String k : avail.keySet()) {
            if (!Arrays.asList(METRIC_REQUIRED_PROPS).contains(k) && !Arrays.asList(allowed).contains(k)) {
                error(resp, "Unexpected property '" + k + "'");
            }
        }
    }

    private static int errorCount(PDS resp) {
        int n = 0;
        for (String k : resp.keySet()) {
            if (k.startsWith("error.")) {
                n++;
            }
        }
        return n;
    }

    private static void error(PDS resp, String msg) throws NimException {
        resp.put("error." + errorCount(resp), msg);
    }

    public GraphHelper getGraph() {
        return graph;
    }
}
