/*
 * Stand-in for the SDK class com.brivedex.probe.common.cms.AbstractProbe, written from this
 * project's calls. The robot is not here: start() does its part. It registers the services, calls
 * init(), registers the callback handler, and keeps the data collectors running in this process
 * until terminate(). init() reads the cfg (read(): every resource, active or not, gets its profile
 * through the probe's profile helper) and schedules one collector per active resource at its
 * interval (schedule()); internalRestart() is stop(), then init() on a graph built anew.
 */
package com.brivedex.probe.common.cms;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimInfo;
import com.brivedex.nimbus.NimSecurityBase;
import com.brivedex.pf.common.graph.GraphFactory;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.common.ctd.CtdGraphUtil;
import com.brivedex.probe.common.ctd.ProfileHelper;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherFactoryService;
import com.brivedex.probe.common.disco.service.IDiscoveryPublisherService;
import com.brivedex.probe.common.disco.service.common.DiscoveryPublisherService;
import com.brivedex.probe.common.service.IWorkingDirectoryService;
import com.brivedex.probe.common.service.ServiceManager;
import com.brivedex.vm.ICallbackHandler;
import com.brivedex.vm.cfg.AlarmMessageDef;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;
import com.brivedex.vm.cfg.ProbeResource;
import com.brivedex.vm.cfg.QosDef;
import com.brivedex.vm.cfg.ResourceFactory;
import com.brivedex.vm.collector.DataCollector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class AbstractProbe<T> {
    protected AbstractSessionMgr<T, ? extends ISession<T>> sessionMgr;
    protected ICallbackHandler cbHandler;
    protected ProfileHelper profileHelper;

    private final String name;
    private final String version;
    private final String company;
    private MonitorDefsMgr<T> mDefsMgr;
    private GraphHelper graph;
    private final Map<String, ProbeResource> resources = new LinkedHashMap<>();
    private final List<DataCollector> collectors = new ArrayList<>();
    private ScheduledExecutorService scheduler;
    private final CountDownLatch terminated = new CountDownLatch(1);

    protected AbstractProbe(String name, String version, String company, MonitorDefsMgr<T> mDefsMgr, String[] args) throws NimException {
        this.name = name;
        this.version = version;
        this.company = company;
        this.mDefsMgr = mDefsMgr;
        NimInfo.getInstance().setProbeName(name);
        NimInfo.getInstance().setCompanyName(company);
    }

    /** Runs the probe as the robot would, until terminate(). */
    public void start() throws NimException, InterruptedException {
        Log.info("Probe " + name + " " + version + " starting");
        ServiceManager.registerService(IWorkingDirectoryService.class,
                (IWorkingDirectoryService) () -> new File(System.getProperty("user.dir")));
        ServiceManager.registerService(IDiscoveryPublisherService.class,
                new DiscoveryPublisherService(newDiscoveryPublisherFactoryService()));
        Thread hook = new Thread(() -> {
            if (terminated.getCount() > 0) {
                terminate();
            }
        });
        Runtime.getRuntime().addShutdownHook(hook);
        init();
        ServiceManager.registerService(ICallbackHandler.class, getCallbackHandler());
        terminated.await();
        Log.info("Probe " + name + " stopped");
    }

    protected abstract void init();

    protected abstract MonitorDefsMgr<T> createMonitorDefsMgr() throws NimException;

    protected abstract DataCollector createDataCollector(ProbeResource res, List<Monitor> monitors, List<AutoMonitor> autos, int interval)
            throws NimException;

    protected abstract ICallbackHandler getCallbackHandler();

    protected abstract ResourceFactory getResourceFactory(NimConfig cfg);

    protected abstract IDiscoveryPublisherFactoryService newDiscoveryPublisherFactoryService();

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public AbstractSessionMgr<T, ? extends ISession<T>> getSessionMgr() {
        return sessionMgr;
    }

    public GraphHelper getGraph() {
        return graph;
    }

    protected void setGraph(GraphHelper graph) {
        this.graph = graph;
        if (sessionMgr != null) {
            sessionMgr.setGraph(graph);
        }
    }

    public MonitorDefsMgr<T> getMonitorDefsMgr() throws NimException {
        if (mDefsMgr == null) {
            mDefsMgr = createMonitorDefsMgr();
        }
        return mDefsMgr;
    }

    public static boolean isLocalProbe() {
        return GraphHelper.isLocalProbeFlag();
    }

    public ProfileHelper getProfileHelper() {
        if (profileHelper == null) {
            profileHelper = new ProfileHelper();
        }
        return profileHelper;
    }

    protected void initializeGraph() {
        initializeGraph(getProfileHelper());
    }

    protected void initializeGraph(ProfileHelper helper) {
        if (graph == null) {
            try {
                setGraph(new GraphFactory().createGraphHelper(name, version, company));
            } catch (NimException ex) {
                Log.fatal("graph init failed", ex);
                return;
            }
        }
        CtdGraphUtil.addDefaultProbeConfiguration(graph, helper);
    }

    /** The resources read by the last read(), by id. */
    public synchronized Map<String, ProbeResource> getResources() {
        return new LinkedHashMap<>(resources);
    }

    protected void read(NimConfig cfg) throws NimException {
        AbstractResourceFactory rf = (AbstractResourceFactory) getResourceFactory(cfg);
        Map<String, QosDef> qos = rf.readAllQosDefs(cfg);
        Map<String, AlarmMessageDef> msgs = new HashMap<>();
        synchronized (this) {
            resources.clear();
            for (String id : cfg.getSectionList(new String[] {"resources"})) {
                ProbeResource res = rf.readResource(cfg, new String[] {"resources", id}, qos, msgs, getMonitorDefsMgr());
                resources.put(res.getId(), res);
                if (isLocalProbe()) {
                    getProfileHelper().addLocalResourceToGraph(res, graph);
                } else {
                    getProfileHelper().addProfileToGraph(res, graph);
                }
            }
        }
    }

    protected boolean isDisabledSchedulingOfProbeDataCollectorsForResources() {
        return false;
    }

    protected synchronized void schedule() throws NimException {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(2, r -> {
                Thread t = new Thread(r, name + "-collector");
                t.setDaemon(true);
                return t;
            });
        }
        for (ProbeResource res : resources.values()) {
            if (!res.isActive()) {
                Log.info("Resource " + res.getId() + " is not active");
                continue;
            }
            DataCollector dc = createDataCollector(res, res.getMonitors(), res.getAutoMonitors(), res.getInterval());
            collectors.add(dc);
            scheduler.scheduleWithFixedDelay(dc, 0, Math.max(1, res.getInterval()), TimeUnit.SECONDS);
        }
    }

    /** Stops, then starts again from the cfg: the graph holds only what the cfg and the next collections give. */
    public void internalRestart() {
        stop();
        graph = null;
        init();
    }

    protected synchronized void stop() {
        if (scheduler != null) {
            // A cycle under way finishes; the next ones are cancelled.
            scheduler.shutdown();
            try {
                if (!scheduler.awaitTermination(30, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException ex) {
                scheduler.shutdownNow();
                Thread.currentThread().interrupt();
            }
            scheduler = null;
        }
        collectors.clear();
    }

    public void terminate() {
        stop();
        terminated.countDown();
    }

    /** The password as stored in the cfg: never the plain text. */
    public static String getEncryptedPass(String pass, String probeName) throws NimException {
        if (pass == null) {
            return null;
        }
        byte[] key = NimSecurityBase.md5Digest(String.valueOf(probeName)).getBytes(StandardCharsets.UTF_8);
        byte[] in = pass.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ key[i % key.length]);
        }
        return "enc:" + Base64.getEncoder().encodeToString(out);
    }
}
