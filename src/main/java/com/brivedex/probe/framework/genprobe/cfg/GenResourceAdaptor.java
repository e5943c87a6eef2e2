/*
 * Adapts a probe resource to the shared resource adaptor base. It reads entities from the
 * "tenant_entities" section and takes the probe name and default CI and MI paths from the given
 * probe base.
 */
package com.brivedex.probe.framework.genprobe.cfg;

import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.ArrayList;

public class GenResourceAdaptor extends AbstractResourceAdaptor {

    public GenResourceAdaptor(final ProbeResource resource, final GenProbeBase base) throws NimException {

        this(resource, true, base);

    }

    public GenResourceAdaptor(final ProbeResource resource, boolean loadTenantConfig, final GenProbeBase base) throws NimException {

        super(resource, "tenant_entities", new ArrayList<>(), base.getName(), base.getDefaultCiPath(), base.getDefaultMiPath());

    }

    protected ArrayList<PDS> getSectionEntities(ProbeResource resource, boolean load) throws NimException {

        // A null result from getTenantEntities becomes an empty list, so callers can iterate
        // without a null check.
        ArrayList<PDS> tenantEntities = getTenantEntities(resource,load);
        if (tenantEntities == null) {

            tenantEntities = new ArrayList<PDS>();

        }

        return tenantEntities;
    }
}
