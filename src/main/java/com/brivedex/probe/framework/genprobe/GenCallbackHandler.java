/*
 * Specializes the base CTD callback handler for the generic probe. It supplies a GenGraphValidator
 * on the current graph and a GenCtdPdsFactory. Every incoming request can be dumped to a config
 * file for observation. The set and get configuration callbacks are timed, and placeholder
 * resource ids are replaced with random UUIDs. Each overridden method does its own step and then
 * hands the call to the base class.
 */
package com.brivedex.probe.framework.genprobe;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimSession;
import com.brivedex.nimbus.PDS;
import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.ctd.AbstractCtdProbeCallbackHandler;
import com.brivedex.probe.common.ctd.CtdPdsFactory;
import com.brivedex.probe.common.ctd.GetCtdArgs;
import com.brivedex.probe.common.ctd.GraphValidator;
import com.brivedex.probe.framework.devkit.util.GraphBuilderPublisher;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceFactory;
import com.brivedex.probe.framework.genprobe.ctd.GenCtdPdsFactory;
import com.brivedex.vm.common.PerfLog;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GenCallbackHandler extends AbstractCtdProbeCallbackHandler<GenMonitorType> {
	public GenCallbackHandler(GenProbeBase genProbe) {
		// Passes a GenResourceFactory built with a null argument as the base handler's resource
		// factory.
		super(genProbe, new GenResourceFactory(null));
		Log.debug("done constructing GenCallbackHandler");
	}

	@Override
	protected GraphValidator getGraphValidator() {
		Log.debug("calling GenCallbackHandler.GenGraphValidator");
		// A new validator is built on each call, so it always checks the graph current at that
		// moment.
		return new GenGraphValidator(getGraph());
	}

	@Override
	protected CtdPdsFactory getCtdPdsFactory() {
		Log.debug("calling GenCallbackHandler.getCtdPdsFactory()");
		return new GenCtdPdsFactory();
	}

	/**
	 * Static, so file numbering continues across all handler instances.
	 */
	private static int counter = 0;
	@Override
	protected PDS doRequest(String cmd, PDS request, int lockId) throws NimException {
		// dump each request PDS to a config file when the observation directory exists
		if(new File("/tmp/pds_delta_observation/").exists()){
			try {
				counter += 1;
				String pname = GenProbeBase.getInstance().getName();

				String observationFilename = "/tmp/pds_delta_observation/" + pname + "_saveDeltaPds_" + counter;
				Log.info("Save doRequest called with PDS: "+observationFilename);

				final NimConfig tmpCfg = new OrderedConfig(request);
				tmpCfg.save(observationFilename + ".cfg");
			} catch(Exception ex){
				// Any failure while saving is logged and dropped, so the request is still passed
				// to the base handler.
				Logger.getLogger(GenCallbackHandler.class.getName()).log(Level.SEVERE, null, ex);
			}
		}

		return super.doRequest(cmd, request, lockId);
	}


	/**
	 * Exceptions from the base handler are logged and thrown on, so the caller reports the failure
	 * of the callback.
	 */
	@Override
	public void handleCtdCallback(NimSession session, String probeAddress, String callbackName, String callbackArgs, PDS req) throws NimException, JsonGenerationException, JsonMappingException, IOException{
		try {
			Log.debug(String.format("Entering GenCallbackHandler.cbHandleCtdCallback with args: probeAddress='%s' callbackName='%s' callbackArgs='%s'", probeAddress, callbackName, callbackArgs));
			super.handleCtdCallback(session, probeAddress, callbackName, callbackArgs, req);
		} catch(Exception ex) {
			Log.error("Unexpected error in GenCallbackHandler.cbHandleCtdCallback: ", ex);
			// The caught exception is rethrown unchanged after logging.
			throw ex;
		} finally {
			Log.debug("Leaving GenCallbackHandler.cbHandleCtdCallback");
		}
	}

	private static int setCtdCounter = 0;

	@Override
	public void handleSetCtdConfiguration(NimSession session, String partialCtd, PDS req) throws Exception {

		// Postfix increment, so the first call is labeled 0. The finally block closes the timer
		// even when the base handler throws.
		PerfLog.Timer timer = PerfLog.startTimer("--> cbhSetCtdConfiguration   "+setCtdCounter++, true);
		try {
			super.handleSetCtdConfiguration(session, partialCtd, req);
		} finally {
			timer.done();
		}
	}

	private static int getCtdCounter = 0;
	@Override
	public void handleGetCtdConfiguration(NimSession session, GetCtdArgs request) throws NimException, IOException {
		PerfLog.Timer timer = PerfLog.startTimer("<-- cbhGetCtdConfiguration "+getCtdCounter++, true);
		try {
			super.handleGetCtdConfiguration(session, request);
		} finally {
			timer.done();
		}
	}

	@Override
	protected String getResourceId(Map<String, String> resourceProps) {
		// Only the two placeholder values "NEW-ID" and "GENERATE-NEW-UUID" are replaced. Any other
		// id, including null, is returned as the base handler gave it.
		String resId = super.getResourceId(resourceProps);
		if( "NEW-ID".equals(resId) || "GENERATE-NEW-UUID".equals(resId) ) {
			resId = UUID.randomUUID().toString();
			// Writes the new id back under "resourceId" so later steps see the same UUID;
			// resourceProps must therefore be mutable.
			resourceProps.put("resourceId", resId);
			Log.info("GenCallbackHandler.cbAddResource - getResourceId - added UUID: " + resId);
		}
		return resId;
	}

	public void saveGraphForDebug(CtdGraphBase graph, String filenameSuffix){
		GraphBuilderPublisher.saveGraphForDebug(graph, filenameSuffix);
	}
}
