/* Stand-in for the SDK class com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor, written from this project's calls: wraps one ProbeResource. */
package com.brivedex.probe.common.cms.cfg;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.vm.cfg.ProbeResource;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractResourceAdaptor {
    private final ProbeResource resource;
    private final String sectionName;
    private final String probeName;

    protected AbstractResourceAdaptor(ProbeResource r, String sectionName, List<?> list, String probeName, String defaultCiPath,
            String defaultMiPath) throws NimException {
        this.resource = r;
        this.sectionName = sectionName;
        this.probeName = probeName;
    }

    public ProbeResource getResource() {
        return resource;
    }

    public String getName() {
        return resource.getName();
    }

    public String getId() {
        return resource.getId();
    }

    public String getIntervalStr() {
        return resource.getIntervalStr();
    }

    public boolean isActive() {
        return resource.isActive();
    }

    /** The address of the resource's host, or the host as given when it does not resolve. */
    public String getIpAddr() {
        String host = resource.getHost();
        if (host == null || host.isEmpty()) {
            return host;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException ex) {
            return host;
        }
    }

    /** The rows of /resources/<id>/<sectionName>/ of the probe cfg, or null when there are none. */
    protected ArrayList<PDS> getTenantEntities(ProbeResource r, boolean load) throws NimException {
        if (!load) {
            return null;
        }
        NimConfig cfg = NimConfig.getInstance();
        String[] path = {"resources", r.getId(), sectionName};
        String[] rows = cfg.getSectionList(path);
        if (rows.length == 0) {
            return null;
        }
        ArrayList<PDS> out = new ArrayList<>();
        for (String row : rows) {
            PDS pds = new PDS();
            for (Map.Entry<String, Object> e : cfg.getMap(new String[] {"resources", r.getId(), sectionName, row}).entrySet()) {
                if (!(e.getValue() instanceof Map)) {
                    pds.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
                }
            }
            out.add(pds);
        }
        return out;
    }

    protected abstract ArrayList<PDS> getSectionEntities(ProbeResource r, boolean load) throws NimException;
}
