/*
 * Stand-in for the SDK class com.brivedex.probe.common.ctd.ProbeDataCollector, written from this
 * project's calls: each run updates the session's inventory, then delivers its QoS messages; a
 * failed update delivers the resource alarm, and the next good one clears it.
 */
package com.brivedex.probe.common.ctd;

import com.brivedex.nimbus.NimAlarm;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimQoS;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.ISession;
import com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor;
import com.brivedex.vm.cfg.AlarmMessageDef;
import com.brivedex.vm.cfg.AutoMonitor;
import com.brivedex.vm.cfg.Monitor;
import com.brivedex.vm.collector.DataCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProbeDataCollector<T extends Enum<T>> extends DataCollector {
    protected AbstractResourceAdaptor resource;
    private final List<Monitor> monitors;
    private final List<AutoMonitor> autoMonitors;
    private final ISession<T> session;
    private boolean alarmRaised;

    public ProbeDataCollector(Class<T> type, AbstractResourceAdaptor resource, Collection<Monitor> monitors, Collection<AutoMonitor> autoMonitors,
            int intervalSec, ISession<T> session) {
        this.resource = resource;
        this.monitors = monitors == null ? new ArrayList<>() : new ArrayList<>(monitors);
        this.autoMonitors = autoMonitors == null ? new ArrayList<>() : new ArrayList<>(autoMonitors);
        this.session = session;
    }

    public ISession<T> getSession() {
        return session;
    }

    public AbstractResourceAdaptor getResourceAdaptor() {
        return resource;
    }

    @Override
    protected void execute() {
        try {
            if (!executeSessionUpdateInventory()) {
                alarmRaised = true;
                return;
            }
            if (alarmRaised) {
                getDeliverer().alarm(getResourceAlarm(true));
                alarmRaised = false;
            }
            if (session instanceof CtdSession) {
                for (NimQoS qos : ((CtdSession<T>) session).collectQoS(monitors, autoMonitors)) {
                    getDeliverer().qos(qos);
                }
            }
            session.setCollected(true);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        } catch (NimException ex) {
            Log.error("Collection failed for " + resource.getName(), ex);
        }
    }

    protected boolean executeSessionUpdateInventory() throws InterruptedException {
        try {
            session.doInventoryUpdate();
            return true;
        } catch (NimException ex) {
            session.setCollected(false);
            getDeliverer().alarm(getResourceAlarm(false));
            return false;
        }
    }

    /** The resource's alarm (its msg), or the clear of it. */
    public NimAlarm getResourceAlarm(boolean clear) {
        AlarmMessageDef def = resource.getResource().getAlarm().getAlarmMsgDef();
        String text = def == null ? "Resource " + resource.getName() + " failed" : def.getText();
        return new NimAlarm(clear ? 0 : def == null ? 5 : def.getLevel(), clear ? "Cleared: " + text : text, "1.1",
                resource.getName());
    }
}
