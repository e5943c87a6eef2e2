/*
 * Runs the standard data collection for gen-probe monitors and adds three extras. First, an
 * optional process-wide action runs after each collection with the session's resource profile.
 * Second, a failed inventory update becomes a resource alarm. Third, the graph can be dumped to a
 * text file for debugging. The post-execution action lives in a static field, so one registration
 * through addPostExecutionAction applies to every collector instance, and a later call replaces
 * it.
 */
package com.brivedex.probe.framework.genprobe.collector;

import com.brivedex.nimbus.NimAlarm;
import com.brivedex.pf.common.exception.ExceptionHandler;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.ISession;
import com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor;
import com.brivedex.probe.common.ctd.CtdGraphDump;
import com.brivedex.probe.common.ctd.ProbeDataCollector;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.probe.framework.genprobe.sdk.GenSession;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;

public class GenProbeDataCollector extends ProbeDataCollector<GenMonitorType> {
	
	public GenProbeDataCollector(	AbstractResourceAdaptor 	resource, 
									  Collection<Monitor> 		monitors,
									  Collection<AutoMonitor>	autoMonitors,
									  int 						interval, 
									  ISession<GenMonitorType> 	session) {
		super(GenMonitorType.class,resource, monitors, autoMonitors, interval, session);
	}
	
	/**
	 * Shared by all instances; null means no action runs after collection.
	 */
	private static PostExecutionAction postExecutionAction = null;

	public interface PostExecutionAction {
		void runPostExecutionAction(ResourceConfig res);
	}
	
	@Override
	protected void execute() {
		// Collection always completes before the post-execution action sees the resource profile.
		super.execute();
		
		if (postExecutionAction != null) {
			try {
				// The session must be a GenSession. A failed cast, like any error thrown by the
				// action, is caught below and only logged, so execute still returns normally.
				GenSession genSession =	(GenSession) getSession();
				ResourceConfig res = genSession.itemResourceProfile;
				postExecutionAction.runPostExecutionAction(res);
			} catch (Throwable t) {
				Log.error("Error runing postExecutionAction on resource: " + getResourceAdaptor().getName(), t);
			}
		}
	}

	protected boolean executeSessionUpdateInventory() throws InterruptedException {
		boolean success = true;
        try {
            getSession().doInventoryUpdate();
        } catch (Exception e) {
            // If any exception happens during the inventory update, it is a severe error.
        	//  So lets handle it as such. - Gen Probe will send an alarm for the resource.
            ExceptionHandler.getInstance().suppressAllButInterruptedAsError().handle("Inventory update failed. Sending resource alarm", e);
            // The session is marked as not collected before the alarm is delivered, and the method
            // then reports false to its caller.
            getSession().setCollected(false);
            getDeliverer().alarm(getResourceAlarm(e));
            success = false;
        }
        return success;
	}
	
	protected NimAlarm getResourceAlarm(Exception updateFailureException) {

        NimAlarm nimAlarm = getResourceAlarm(false);
        // For example, the alarm message "Resource unavailable" with cause text "Connection
        // refused" becomes "Resource unavailable {Connection refused}". Only the cause's message
        // is used, never the exception's own, and nothing is appended when there is no cause.
        if(GenProbeBase.isAppendResourceAlarmWithExceptionMessage()
	   && updateFailureException.getCause() != null)
        {
        	String msg = nimAlarm.getMessage();
        	String causeMsg = 
        		updateFailureException.getCause().getLocalizedMessage();
				nimAlarm.setMessage(msg + " {"+ causeMsg + "}");
        }
		return nimAlarm;
	}
	
	public void dumpFullCms()
	{
		FileWriter fw = null;
		try
		{
			File f = new File("graphDumpAll.txt");
			// The relative path resolves against the working directory, and FileWriter without an
			// append flag replaces any earlier dump.
			fw = new FileWriter(f);
			
			fw.append("\n\n*******  "
					+ new Date(System.currentTimeMillis()).toString()
					+ "  *******\n");
			fw.append("*******  Graph Dump All  *******\n");
			
			GraphHelper graph = GenProbeBase.getInstance().getGraph();
				
			CtdGraphDump.writeCmsDump(graph, fw,resource.getId());
				
			fw.flush();
		}
		catch (Exception e)
		{
			Log.fatal("Error trying to dump out graph to file", e);
		}
		finally
		{
			try
			{
				// The writer is null when opening the file failed, so there is nothing to close.
				if (null != fw)
					fw.close();
			}
			catch (IOException e)
			{
				Log.error("Error trying to close graph dump writer", e);
			}
		}
	}

	public static void addPostExecutionAction(PostExecutionAction action) {
		// Replaces any earlier action; passing null turns the post-execution step off.
		postExecutionAction = action;
	}
}
