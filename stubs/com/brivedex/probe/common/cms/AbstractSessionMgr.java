/* Stand-in for the SDK class com.brivedex.probe.common.cms.AbstractSessionMgr, written from this project's calls: one cached session per resource id. */
package com.brivedex.probe.common.cms;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractSessionMgr<T, S extends ISession<T>> {
    private GraphHelper graph;
    private final MonitorDefsMgr<T> mDefsMgr;
    private final Map<String, S> sessions = new LinkedHashMap<>();

    protected AbstractSessionMgr(GraphHelper graph, MonitorDefsMgr<T> mDefsMgr) {
        this.graph = graph;
        this.mDefsMgr = mDefsMgr;
    }

    public synchronized S getSession(ProbeResource resource) throws NimException {
        S s = sessions.get(resource.getId());
        if (s == null) {
            s = buildSession(resource);
            sessions.put(resource.getId(), s);
        }
        return s;
    }

    public synchronized Collection<S> getAllSessions() {
        return new ArrayList<>(sessions.values());
    }

    public S getTempSession(ProbeResource resource) {
        return buildSession(resource);
    }

    protected abstract S buildSession(ProbeResource resource);

    public GraphHelper getGraph() {
        return graph;
    }

    public void setGraph(GraphHelper graph) {
        this.graph = graph;
    }

    public MonitorDefsMgr<T> getMonitorDefsMgr() {
        return mDefsMgr;
    }
}
