package com.brivedex.probe.framework.genprobe;

import com.brivedex.ids.ctd.base.CtdConfig;
import com.brivedex.ids.ctd.base.CtdConfigDefinition;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.extension.CtdIDSProbe;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimInfo;
import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.pf.common.exception.ExceptionHandler;
import com.brivedex.pf.common.graph.GraphFactory;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.pf.common.log.Logger;
import com.brivedex.probe.common.cms.AbstractProbe;
import com.brivedex.probe.common.cms.ISession;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.common.ctd.CtdGraphUtil;
import com.brivedex.probe.common.ctd.ProfileDefinitionsFactory;
import com.brivedex.probe.common.ctd.ProfileHelper;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherFactoryService;
import com.brivedex.probe.framework.devkit.configuration.CtdPropertyDefinitionsList;
import com.brivedex.probe.framework.devkit.interfaces.IProbeDoContinuously;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.util.CtdBuilder;
import com.brivedex.probe.framework.devkit.util.GraphBuilderPublisher;
import com.brivedex.probe.framework.devkit.util.ResourceProfileDefinition;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceAdaptor;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceFactory;
import com.brivedex.probe.framework.genprobe.collector.GenProbeDataCollector;
import com.brivedex.probe.framework.genprobe.ctd.GenProfileHelper;
import com.brivedex.probe.framework.genprobe.disco.service.GenDiscoveryPublisherFactoryService;
import com.brivedex.probe.framework.genprobe.sdk.GenSession;
import com.brivedex.probe.framework.genprobe.tools.ProbeSchemaCfgFormatTranslator;
import com.brivedex.vm.ICallbackHandler;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;
import com.brivedex.vm.cfg.ProbeResource;
import com.brivedex.vm.cfg.ResourceFactory;
import com.brivedex.vm.collector.DataCollector;
import com.brivedex.vm.common.RobotInfo;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Base class for generic probes.
 * <p>
 * This class does the following:
 * <ul>
 * <li> Creates the probe graph data using GraphFactory
 * <li> Creates the monitor definitions from probe_schema.cfg or mondef.cfg
 * <li> Creates the session manager and schedules the data collectors for the resources
 * </ul>
 */
public class GenProbeBase extends AbstractProbe<GenMonitorType>
{
    private static boolean appendResourceAlarmWithExceptionMessage = true;
    /**
     * Static, so the count survives internal restarts: 0 for the first start, 1 after the first
     * restart, and so on.
     */
    private static int startupRestartCounter = -1;  // set to -1 because init() increments the value to 0
    /**
     * Set by internalRestart() and read-and-cleared by stop(), so each restart affects only the
     * next stop.
     */
    private static boolean internalRestartCalled = false;
    private String defaultQosGroup = "QOS_MACHINE";
    private String defaultCiPath = "1";
    private String defaultMiPath = "1:1";
    private String defaultAlarmSubSystemId = "1.1";
    /**
     * Assigned in the constructor after super() returns, so it is null until the first constructor
     * finishes; the last constructed probe wins.
     */
    private static GenProbeBase instance = null;        // singleton value of the running instance
    private static NimInfo nimInfo = NimInfo.getInstance();
    private String origin;
    private String hubName;

    public static boolean useDisplayAttributeDefaults = false;

    private GenMonitorDefsMgr genMonitorDefsMgr;

    public static GenProbeBase getInstance() {
        return instance;
    }

    public String getDefaultQosGroup() {
        return defaultQosGroup;
    }

    public void setMonitorDefaultsToPublishQosOnly( boolean flag ){
        MonitorDef.setDefaultMonitorTypeToQosOnly( flag );
    }

    public void setDefaultQosGroup(String aDefaultQosGroup) {
        defaultQosGroup = aDefaultQosGroup;
    }

    public void setDefaultAlarmSubSystemId( String defaultAlarmSubSystemId ){
        this.defaultAlarmSubSystemId = defaultAlarmSubSystemId;
    }

    public String getDefaultAlarmSubSystemId(){
        // A null or empty subsystem id falls back to the CI path, e.g. setting "" makes this
        // return "1" with the defaults.
        if( !StringUtils.isEmpty( defaultAlarmSubSystemId ) ) {
            return defaultAlarmSubSystemId;
        }
        return defaultCiPath;
    }

    public void setDefaultCiPath(String defaultCiPath) {
        this.defaultCiPath = defaultCiPath;
    }

    public String getDefaultCiPath() {
        return defaultCiPath;
    }

    public void setDefaultMiPath(String defaultMiPath) {
        this.defaultMiPath = defaultMiPath;
    }

    public String getDefaultMiPath() {
        return defaultMiPath;
    }

    public static String getConfigFilename() {
        // Probe name plus ".cfg", e.g. a probe named "demo" gives "demo.cfg".
        return nimInfo.getProbeName() + ".cfg";
    }

	/**
	 * @return the appendResourceAlarmWithExceptionMessage
	 */
	public static boolean isAppendResourceAlarmWithExceptionMessage()
	{
		return appendResourceAlarmWithExceptionMessage;
	}

	/**
	 * @param aAppendResourceAlarmWithExceptionMessage the appendResourceAlarmWithExceptionMessage to set
	 */
	public static void setAppendResourceAlarmWithExceptionMessage(
			boolean aAppendResourceAlarmWithExceptionMessage)
	{
		appendResourceAlarmWithExceptionMessage = aAppendResourceAlarmWithExceptionMessage;
	}


    /**
     * Stores the custom property ctd definitions of the given resource profile definition
     * in the profile helper.
     * 
     * @param resourceProfileDefinition
     */
    public void applyResourceProfileDefinition(ResourceProfileDefinition resourceProfileDefinition) {
        getProfileHelper().setCustomProfileProperties(resourceProfileDefinition.getCustomPropertyCtdDefinitions());
    }


	public GenProbeBase(String[] args, String probeName, String version,
		String company) throws NimException {
		// Passes a null MonitorDefsMgr, so the graph and session manager are not built here;
		// init() builds them.
		this(args, null, probeName, version, company);
    }

	public GenProbeBase(String[] args, MonitorDefsMgr<GenMonitorType> mDefsMgr, String probeName, String version,
			String company) throws NimException
	{
		super(probeName, version, company, mDefsMgr, args);

		instance = this;

		NimConfig cfg = NimConfig.getInstance();
		// Read once at construction; a missing key means false. init() uses it to choose how the
		// graph is initialized.
		useDisplayAttributeDefaults = cfg.getValueAsBoolean(new String[]{"setup"}, "useDisplayAttributeDefaults", false);

		if (mDefsMgr != null) {
			initializeGraph(getProfileHelper());

			try {
				sessionMgr = new GenSessionMgr(getGraph(), getMonitorDefsMgr(), this);
			} catch (NimException e) {
				// The failure is only logged; construction continues and sessionMgr stays unset.
				Log.fatal("Initialization of vmware probe failed", e);
			}
		}
        RobotInfo robotInfo = new RobotInfo();
        origin = robotInfo.getOrigin();
        hubName = robotInfo.getHubName();
        getMonitorDefsMgr();

    }


    /**
     * Throws an InterruptedException if the current thread has been interrupted, so that the caller
     * can stop its work.
     * @throws InterruptedException 
     */
    public void handleInterrupt() throws InterruptedException{
        // isInterrupted() does not clear the flag, so the thread is still marked interrupted after
        // this throws.
        if (Thread.currentThread().isInterrupted()) {
            Log.info("HandleInterrupt: Throwing InterruptException on thread: " + Thread.currentThread().getName());
            throw new InterruptedException();
        }
    }

	public static void logInitMsg(String msg) {
		Log.info("INIT: " + msg);
	}



    @Override
    protected MonitorDefsMgr<GenMonitorType> createMonitorDefsMgr() throws NimException {
        OrderedConfig cfg = openMondefCfg();

        return new GenMonitorDefsMgr(cfg);
    }

    private OrderedConfig openMondefCfg() throws NimException {
        // probe_schema.cfg is preferred; mondef.cfg is the fallback
        
        OrderedConfig cfg;
        // Relative path, resolved against the working directory. If both files exist, only
        // probe_schema.cfg is used.
        File probedefFile = new File("probe_schema.cfg");
        if (probedefFile.exists())
        {
                cfg = ProbeSchemaCfgFormatTranslator.openMondefFormat("probe_schema.cfg");
        }
        else
        {
                cfg = new OrderedConfig("mondef.cfg");
        }

        return cfg;
    }

    @Override
    protected DataCollector createDataCollector(ProbeResource resource, List<Monitor> monitors, List<AutoMonitor> autos, int interval) throws NimException
    {
        ISession<GenMonitorType> session = sessionMgr.getSession(resource);

        // Adaptor is built with flag true here; temporary sessions in GenSessionMgr pass false.
        return new GenProbeDataCollector(new GenResourceAdaptor( resource, true, this ), monitors, autos, interval, session);
    }

    @Override
    protected synchronized ICallbackHandler getCallbackHandler() {
        // Synchronized lazy creation, so concurrent callers share one handler.
        if (cbHandler == null) {
            cbHandler = new GenCallbackHandler(this);
        }

        return cbHandler;
    }

    @Override
    protected ResourceFactory getResourceFactory(NimConfig cfg) {
        return new GenResourceFactory(cfg);
    }

    /**
     * Overridden so that stop() can tell an internal restart from a shutdown.
     */
    @Override
    public void internalRestart() {
        // Set before delegating, so a stop() reached during the restart passes stoppingFlag false.
        internalRestartCalled = true;
        super.internalRestart();
    }

    /**
     * This is called during shutdown and also allows subclasses to disconnect from remote systems if needed.
     * 
     * @deprecated  use shutdownAndRestartCleanup( boolean ) instead.
     * 
     * @see #shutdownAndRestartCleanup( boolean )
     */
    @Deprecated
    public void shutdownAndRestartCleanup() {       
    }    

    /**
     * This is called during shutdown and also allows subclasses to disconnect from remote systems if needed.
     * 
     */
    public void shutdownAndRestartCleanup( boolean stoppingFlag ) {       
    }    
    
    /**
     * Called during probe shutdown and also to restart (internal restart). 
     * 
     */
    @Override
    protected synchronized void stop() {
    	try {
			// Read and reset together; a later plain shutdown is then reported as shuttingDown
			// true.
			boolean shuttingDown = !internalRestartCalled;
			internalRestartCalled = false;
            Log.info("=========== START: ShutdownAndRestartCleanup(" + shuttingDown + ") ========");
			// Both hooks run, deprecated one first, so subclasses overriding either form are
			// called.
			shutdownAndRestartCleanup();
			shutdownAndRestartCleanup( shuttingDown );

    	} catch (Exception ex) {
    		Log.warn("Exception thrown during close: " + ex.getMessage());
    	} finally {
    		Log.info("=========== DONE: ShutdownAndRestartCleanup ========");
    	}
    	
    	if (sessionMgr != null) {
        	Collection<? extends ISession<GenMonitorType>> allSessions = sessionMgr.getAllSessions();
        
	    	// The cast holds because GenSessionMgr only builds GenSession instances.
	    	for (ISession<GenMonitorType> session : allSessions) {
	    		((GenSession)session).close();
	    	}
    	}

    	super.stop();
    }


    @Deprecated
    public void startupAndRestartInitialization() {
        // Uses the static counter, so this sees 0 on first start and the restart number
        // afterwards.
        startupAndRestartInitialization(startupRestartCounter);
    }

    /**
     * This method exists so that startup and restart initialization can be handled in a uniform manner.
     * It is called during probe startup and is also called during an internal restart.
     * <p>
     * This does things like:<br>
     *  1) read its configuration file, apply setting from the cfg file to monitor configuration<br>
     *    2) create and start data collection tasks<br>
     * 
     * @param restartCounter
     */
    public void startupAndRestartInitialization( int restartCounter ) {
        try {
	        Log.info("=========== START: Reading configuration files and setting up monitors ========");

	        NimConfig cfg = NimConfig.getInstance();

	        setLogLevel( cfg );

			// Initializes the MonitorConfiguration (and other things).
            read(cfg);
	        
	        // Configuration is read even when scheduling is disabled; only the collectors are
	        // skipped.
	        if( !isDisabledSchedulingOfProbeDataCollectorsForResources() ) {
	            Log.info("=========== START: Scheduling DataCollectors for Resources ========");
	            schedule();
	            Log.info("=========== DONE: Scheduling DataCollectors for Resources ========");
	        }
		} catch (Exception ex) {
			Log.error("init() failed", ex);
			// Errors are not rethrown; init() goes on and may still start the continuous thread.
			// The finally block still logs DONE.
			return;
		} finally {
	        Log.info("=========== DONE: Reading configuration files and setting monitors ========");
		}
	}

    /**
     * The current level is the default, so a missing loglevel key leaves the logger unchanged.
     * Returns the effective level.
     */
    private static int setLogLevel(NimConfig cfg) throws NimException {
        Logger log = Log.getInstance();
        int curr = log.getLogLevel();
        int level = cfg.getValueAsInt(new String[] {"setup"},"loglevel", curr);

        if (level != curr) {
            log.setLogLevel(level);
        }
        return level;
    }

    protected void init() {

        if( GenProbeBase.useDisplayAttributeDefaults )
        {
        	initializeGraph();
        }
        else
        {
        	initializeGraph( getProfileHelper() );
        }

        try {
            // Rebuilt on every init(), replacing any manager made in the constructor.
            sessionMgr = new GenSessionMgr(getGraph(), getMonitorDefsMgr(), this);
        } catch (NimException e) {
            Log.fatal("Initialization of vmware probe failed", e);
        }

        try {
            // Incremented before the call because the no-arg overload reads the static counter.
            startupRestartCounter++;
            Log.info("=========== START: Calling startupAndRestartInitialization(" + startupRestartCounter + ")  ========");
            startupAndRestartInitialization();
        } finally {
            Log.info("=========== DONE: Finished startupAndRestartInitialization ========");
        }
        
        // Only probes implementing IProbeDoContinuously get the thread; each init() call starts a
        // new one.
        if (this instanceof IProbeDoContinuously)
        {
        	Log.info("=========== Starting IDoContinuously call on a new thread ========");
            IDoContinuouslyThread th = new IDoContinuouslyThread((IProbeDoContinuously)this, this);
            th.start();
        }
    }

    public String getOrigin() { return origin; }
    public String getHubName() { return hubName; }


    private static class IDoContinuouslyThread extends Thread
    {
        private final IProbeDoContinuously iDoContinuously;
        private final GenProbeBase probe;

        public IDoContinuouslyThread(IProbeDoContinuously iDoContinuously, GenProbeBase probe){
            this.iDoContinuously = iDoContinuously;
            this.probe = probe;
            this.setName("IDoContinuously");
            // Daemon, so this thread never keeps the JVM alive at shutdown.
            this.setDaemon(true);
        }

        @Override
        public void run(){
            try {
                // Waits 2 seconds before handing control to doContinuously().
                sleep(2000);
                this.iDoContinuously.doContinuously();
            }
            catch (Exception ex){
                // The probe is terminated unless the thread was interrupted: an InterruptedException
                // (which clears the interrupt status) or a status that is still set.
                if( !(ex instanceof InterruptedException) && Thread.currentThread().isInterrupted() == false ) {
                    Log.warn("IDoContinously has exited with unexpected exception: ", ex);
                    this.probe.terminate();
                }
            }
            finally {
                Log.info("IDoContinously has exited.");
            }
        }
    }

	@Override
	public synchronized ProfileHelper getProfileHelper()
	{
		// Lazy and synchronized, so all callers share one GenProfileHelper.
		if (profileHelper == null) {
			profileHelper = new GenProfileHelper();
		}
		return profileHelper;
	}

    protected void initializeGraph( ProfileHelper profileHelper )
    {

		// The graph is created only once; later calls reuse it and only repeat the steps below.
		if (getGraph() == null) {
            GraphFactory graphFactory = new GraphFactory();
            try {
            	NimInfo info = NimInfo.getInstance();
                setGraph(graphFactory.createGraphHelper(getName(), getVersion(), info.getCompanyName()));
                // Vendor comes from the static NimInfo, the same singleton as the local info
                // above.
                getGraph().getIDSProbe().setVendor(nimInfo.getCompanyName());

            } catch (NimException e) {
                ExceptionHandler.getInstance().suppressAsFatal().handle("graph init() failed", e);
            }
        }

        if( isLocalProbe() )
        {
            getGraph().configureHostElementForLocalResources();
        }

        // probe configuration fields added to CtdProbe graph object
        addDefaultProbeConfigurationToGraph();

        // create instance here so if anything reads the graph and also uses Elements they are configured properly
        CtdBuilder ctdBuilder = new CtdBuilder(getGraph());
        Element.setCtdBuilder(ctdBuilder);
        
        GraphBuilderPublisher.addCtdMonitorDefinitionsToGraphSchema();
    }


    /**
     * Add "default" probe configuration fields to the graph, including the optional resource and setup
     * property definitions.
     */
    public void addDefaultProbeConfigurationToGraph() {
        // these are optional property definitions that owning probe can specifies in their probe_schema cfg file
        // right now there are two sections:
        //          resource  - for the properties defined under the <\resources> section of cfg file
        //          setup     - for properties defined in the <\setup> section of the cfg file

        CtdPropertyDefinitionsList profileCfgProps = CtdPropertyDefinitionsList.getCtdPropertyDefinitionsList("RESOURCE");
        // Null when the schema defines no RESOURCE section; predefined profile definitions are
        // then left as they are.
        if( null != profileCfgProps ) {
            ProfileDefinitionsFactory.setPredefinedProfileCtdPropertyDefinitions(profileCfgProps.getCtdPropertyDefinitions());
            ResourceProfileDefinition.overrideWithCtdPropertyDefinitions(profileCfgProps);
        }

        // Runs after the RESOURCE overrides above, and before the SETUP fields are added.
        CtdGraphUtil.addDefaultProbeConfiguration(getGraph(), getProfileHelper());

        CtdPropertyDefinitionsList setupCfgPropDefs = CtdPropertyDefinitionsList.getCtdPropertyDefinitionsList("SETUP");
        if( null != setupCfgPropDefs ) {
            addFieldsToProbeSetupSection( getGraph(), setupCfgPropDefs );
        }
    }


    /**
     * Adding custom fields to the shared data graph so the admin UI can edit into them. Also, this can be used later by
     * users via graph access too.
     *
     * @param graph     the graph to add the properties to
     * @param setupCfgProps the property definitions
     */
    private void addFieldsToProbeSetupSection(GraphHelper graph, CtdPropertyDefinitionsList setupCfgProps){

         //synchronized graph here
        synchronized( graph.getGraphLockObject() ) {

			CtdIDSProbe idsProbe = graph.getIDSProbe();
			String probeVertexId = idsProbe.getId();
			CtdConfigDefinition configDef = graph.getConfigDefinition("probeSetup");

			// The config object id is the probe vertex id, a dot and the definition name, e.g.
			// "p1.probeSetup".
			CtdConfig config = (CtdConfig) graph.getCtdObject(probeVertexId+"."+configDef.getName());
			for( CtdPropertyDefinition<?> propertyDef: setupCfgProps.getCtdPropertyDefinitions()){
				// Definitions are added before values are set below, so every setup property has a
				// definition.
				configDef.addDefinition(propertyDef);
			}

			// load probe setup section of the cfg file and convert string values to native java object types
			Map<String,Object> propObjVals = setupCfgProps.getPropertyObjectValuesFromCfgFile( null, "/setup/");
            try{
            // The loglevel value from setup overrides any parsed value and is also applied to the
            // logger.
            int loglevel = setLogLevel(NimConfig.getInstance());
            propObjVals.put("loglevel", loglevel);
            }
            catch (NimException ex){
              // loglevel is left out of the setup values
            }
			// now set the values as properties of the graph config object
			config.setPropertyValues(propObjVals);
		}
    }

    public void setGenMonitorDefsMgr( GenMonitorDefsMgr genMonitorDefsMgr ){
        this.genMonitorDefsMgr = genMonitorDefsMgr;
        Log.info("===== INITIALIZED: MonitorDefsMgr is ready.");
    }

    public GenMonitorDefsMgr getGenMonitorDefsMgr(){
        return genMonitorDefsMgr;
    }

    @Override
    protected IDiscoveryPublisherFactoryService newDiscoveryPublisherFactoryService() {
      return GenDiscoveryPublisherFactoryService.newGenDiscoveryPublisherFactoryService();
    }
}
