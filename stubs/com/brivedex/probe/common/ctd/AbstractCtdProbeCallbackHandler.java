/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.AbstractCtdProbeCallbackHandler,
 * written from this project's calls. The hub is not here: a caller hands in the requests, and each
 * reply goes through the NimSession stand-in (one printed line). A configuration change is
 * validated, turned into cfg edits, written into the probe's cfg by doRequest, and the probe is
 * restarted to use it.
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimSession;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.AbstractProbe;
import com.brivedex.probe.common.cms.AbstractResourceFactory;
import com.brivedex.vm.ICallbackHandler;
import com.brivedex.vm.cfg.ProbeResource;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCtdProbeCallbackHandler<T> implements ICallbackHandler {
    public static final String CB_ADD_RESOURCE = "addResource";
    public static final String CB_TEST_RESOURCE = "testResource";
    private static final ObjectMapper JSON = new ObjectMapper();

    private final AbstractProbe<T> probe;
    private final AbstractResourceFactory resourceFactory;

    protected AbstractCtdProbeCallbackHandler(AbstractProbe<T> probe, AbstractResourceFactory rf) {
        this.probe = probe;
        this.resourceFactory = rf;
    }

    public GraphHelper getGraph() {
        return probe.getGraph();
    }

    protected GraphValidator getGraphValidator() {
        return new GraphValidator(getGraph());
    }

    protected CtdPdsFactory getCtdPdsFactory() {
        return new CtdPdsFactory();
    }

    protected String getResourceId(Map<String, String> props) {
        return props.get("resourceId");
    }

    /** Replies with the probe's graph: the probe, its setup config, and each resource with its profile config. */
    public void handleGetCtdConfiguration(NimSession session, GetCtdArgs args) throws NimException, IOException {
        session.sendReply(0, JSON.writeValueAsString(getGraph().getGraphBase().toMap()));
    }

    /** Validates the partial graph (JSON), writes its edits into the cfg and restarts the probe. */
    public void handleSetCtdConfiguration(NimSession session, String partialCtd, PDS req) throws Exception {
        CtdGraphBase partial = CtdGraphBase.fromMap(JSON.readValue(partialCtd, new TypeReference<Map<String, Object>>() {
        }));
        PDS resp = new PDS();
        if (!getGraphValidator().validate(partial, resp)) {
            session.sendReply(1, resp);
            return;
        }
        saveGraphForDebug(partial, "setCtd");
        PDS edits = getCtdPdsFactory().buildPds(partial, getGraph(), NimConfig.getInstance());
        session.sendReply(0, doRequest("set_config", edits, 0));
    }

    public void saveGraphForDebug(CtdGraphBase graph, String prefix) {
    }

    /** Runs a named callback: addResource or testResource, with the resource's properties as a JSON object. */
    public void handleCtdCallback(NimSession session, String probeAddress, String callbackName, String callbackArgs, PDS req)
            throws NimException, JsonGenerationException, JsonMappingException, IOException {
        Map<String, String> props = callbackArgs == null || callbackArgs.isEmpty() ? new LinkedHashMap<>()
                : JSON.readValue(callbackArgs, new TypeReference<LinkedHashMap<String, String>>() {
                });
        if (CB_ADD_RESOURCE.equals(callbackName)) {
            String resId = getResourceId(props);
            PDS edits = new PDS();
            String path = "/resources/" + resId + "/";
            edits.put(path + "id", resId);
            for (Map.Entry<String, String> e : props.entrySet()) {
                switch (e.getKey()) {
                    case "resourceId":
                        break;
                    case "name":
                    case "active":
                    case "interval":
                    case "msg":
                        edits.put(path + e.getKey(), e.getValue());
                        break;
                    case "pass":
                        edits.put(path + "properties/pass", AbstractProbe.getEncryptedPass(e.getValue(), probe.getName()));
                        break;
                    default:
                        edits.put(path + "properties/" + e.getKey(), e.getValue());
                }
            }
            session.sendReply(0, doRequest("add_resource", edits, 0));
        } else if (CB_TEST_RESOURCE.equals(callbackName)) {
            PDS reply = new PDS();
            try {
                ProbeResource res = probe.getResources().get(props.get("resourceId"));
                if (res == null) {
                    throw new NimException(4, "Unknown resource " + props.get("resourceId"));
                }
                Object s = probe.getSessionMgr().getTempSession(res);
                PDS[] rows = ((CtdSession<?>) s).testConnection();
                reply.put("status", "OK");
                reply.put("rows", String.valueOf(rows.length));
            } catch (Exception ex) {
                Log.warn("Test of resource failed", ex);
                reply.put("status", "FAILED");
                reply.put("error", String.valueOf(ex.getMessage()));
            }
            session.sendReply(0, reply);
        } else {
            throw new NimException(4, "Unknown callback " + callbackName);
        }
    }

    /** Writes the edits into the probe's cfg, then restarts the probe; replies with the paths written. */
    protected PDS doRequest(String cmd, PDS req, int lockId) throws NimException {
        NimConfig cfg = NimConfig.getInstance();
        for (String key : req.keySet()) {
            Object v = req.get(key);
            String[] parts = Arrays.stream(key.split("/")).filter(p -> !p.isEmpty()).toArray(String[]::new);
            if (parts.length == 0) {
                continue;
            }
            if (key.endsWith("/")) {
                if (v == null) {
                    String[] parent = Arrays.copyOf(parts, parts.length - 1);
                    cfg.getMap(parent).remove(parts[parts.length - 1]);
                }
                continue;
            }
            Map<String, Object> section = cfg.getMap(Arrays.copyOf(parts, parts.length - 1));
            if (v == null) {
                section.remove(parts[parts.length - 1]);
            } else {
                section.put(parts[parts.length - 1], v.toString());
            }
        }
        cfg.save();
        Log.info("Configuration " + cmd + " written to " + cfg.getFilename() + ": " + req.keySet());
        PDS reply = new PDS();
        reply.put("written", String.join(",", new ArrayList<>(req.keySet())));
        probe.internalRestart();
        return reply;
    }

    protected AbstractResourceFactory getResourceFactory() {
        return resourceFactory;
    }

}
