/*
 * Builds the GenSession objects handed out for probe resources, wrapping each resource in a
 * GenResourceAdaptor tied to the owning GenProbeBase. buildSession makes the regular session,
 * getTempSession makes a separate one that also takes the running probe's profile helper, and
 * setGraph pushes a replaced graph into every existing session.
 */
package com.brivedex.probe.framework.genprobe;

import com.brivedex.pf.common.Preconditions;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.AbstractSessionMgr;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceAdaptor;
import com.brivedex.probe.framework.genprobe.sdk.GenSession;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.Collection;

public class GenSessionMgr extends AbstractSessionMgr<GenMonitorType, GenSession> {
	protected GenProbeBase base;

	public GenSessionMgr(GraphHelper graphHelper, MonitorDefsMgr<GenMonitorType> mDefsMgr, GenProbeBase base) {
		super(graphHelper, mDefsMgr);
		this.base = base;
    }

	@Override
	protected GenSession buildSession(ProbeResource resource) {
        Preconditions.checkNotNull(resource, "Session cannot be created for null resource");
        try {
            // Any construction failure is logged as fatal and rethrown unchecked, so callers get
            // an exception rather than a null session.
            return new GenSession(new GenResourceAdaptor(resource, base), getGraph(), getMonitorDefsMgr());
        } catch (Exception ex) {
            String err = String.format("Failed to create session for Resource '%s'. \t ** Trigger exit **",
                    resource.getName());
            Log.fatal(err, ex);
            throw new RuntimeException(err, ex);
        }
    }

	@Override
	public GenSession getTempSession(ProbeResource resource) {
        Preconditions.checkNotNull(resource, "Session cannot be created for null resource");
        try {
            // Relies on GenProbeBase.getInstance() being set; the GenProbeBase constructor assigns
            // it before it or init creates a GenSessionMgr.
            return new GenSession(new GenResourceAdaptor(resource, false, base), getGraph(), getMonitorDefsMgr(),
            	GenProbeBase.getInstance().getProfileHelper());
        } catch (Exception e) {
            String err = String.format("Failed to create session for Resource '%s'. \t ** Trigger exit **",
                    resource.getName());
            Log.fatal(err, e);
            throw new RuntimeException(err, e);
        }
    }

    @Override
    public void setGraph(GraphHelper graph) {
        super.setGraph(graph);

        // Runs after super.setGraph so each session gets the graph as the parent stored it,
        // keeping existing sessions on the manager's graph.
        Collection<GenSession> allSessions = getAllSessions();
        for (GenSession session : allSessions) {
            session.setGraph(getGraph());
        }
    }

}
