/*
 * Builds QoS definitions from two sources: the configuration read by the superclass, and every
 * monitor definition held by the running GenProbeBase instance. Each built definition is also
 * linked onto the matching metric of its monitor type's inventory item. Resource reading goes
 * through a ProbeCfgFile created in the constructor, while readResourceInDefaultFormat keeps the
 * superclass reader reachable. QoS reading depends on GenProbeBase.getInstance(); when that is
 * null, only the superclass definitions come back.
 */
package com.brivedex.probe.framework.genprobe.cfg;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.AbstractResourceFactory;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.framework.devkit.configuration.ProbeCfgFile;
import com.brivedex.probe.framework.devkit.inventory.typedefs.CiMetricType;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.vm.cfg.AlarmMessageDef;
import com.brivedex.vm.cfg.ProbeResource;
import com.brivedex.vm.cfg.QosDef;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GenResourceFactory extends AbstractResourceFactory {

	
	/**
	 * Used by DEFAULT_QOS_DEF both as its QoS name and as its group.
	 */
	public static final String DEFAULT_QOS = "QOS_VMWARE_VARIABLE";
	
	@Override
	public Map<String, QosDef> readAllQosDefs(NimConfig cfg) throws NimException {
		Map<String, QosDef> name2qosMap = super.readAllQosDefs(cfg);	
		// Without a probe instance there are no monitor definitions to read, so the map from the
		// superclass is returned unchanged.
		if(GenProbeBase.getInstance() == null) {
			Log.warn("Skipping the reading of QoS definitions");
		} else {
			MonitorDefsMgr mgr = GenProbeBase.getInstance().getMonitorDefsMgr();
			List<MonitorDef<GenMonitorType>> defs = mgr.getMonitorDefs();
			for(MonitorDef<GenMonitorType>  def : defs) {
				QosDef qosDef = buildQosDef(def);
				if(qosDef != null) {
					// Entries already read by the superclass, or added by an earlier monitor with
					// the same QoS name, keep their place; the map is never overwritten. The
					// metric link below still uses the newly built object.
					if(name2qosMap.get(qosDef.getName()) == null) {
						name2qosMap.put(qosDef.getName(), qosDef);
					}
					//get def from inventory config
					ElementDef itemDef = def.getType().getItemDef();
					if(itemDef != null) {
						//get variable name for metric name
						String propName = GenMonitorDefsMgr.makeVariableName(def.getKey());
						// The metric is found by the variable name derived from the monitor key,
						// so a metric def is linked only when its name matches that derived form.
						MetricDef metricDef = itemDef.getMetricDef(propName);
						if(metricDef != null ) {
							metricDef.setQosDef(qosDef);
							
						}
					}
					// This only logs a warning; the QoS definition stays in the map even when the
					// monitor has no mi path.
					if(StringUtils.isEmpty(def.getMiPath()) ) {
						Log.warn("!!! No CiMetricType provided for " + qosDef.getName() + " for type " + def.getMonitorType());
					}
				}
			}
		}
		Log.debug("GenResourceFactory.readAllQosDefs entries: "+name2qosMap.size());
		return name2qosMap;
	}
	
	/*
     * Use this to properly truncate descriptions to less than 127 characters long;
     */
    private String truncateDescriptionsToUnder127(String desc)
    {
        String truncatedDesc = desc;
        if(desc.length() >= 127)
        {
            // Keeps the first 122 characters and appends three dots, giving 125 in all. For
            // example, length 200 gives 200 - (200 - 127 + 5) = 122. desc must be non-null, since
            // length() is called on it.
            truncatedDesc = desc.substring(0, truncatedDesc.length() - (desc.length() - 127+5)) + "...";
        }
        return truncatedDesc;
}
	
	private QosDef buildQosDef(MonitorDef<GenMonitorType>  def) {
		String name = def.getQos();
		// Monitors without a QoS name produce no definition, and readAllQosDefs skips the null
		// result.
		if(name != null && !name.isEmpty()) {		
			String desc = truncateDescriptionsToUnder127(def.getDescription());
			String unit = def.getUnit();
			String abbr = CiMetricType.lookupUnitsAbbreviation(unit);
			String group = GenProbeBase.getInstance().getDefaultQosGroup();
			boolean hasMax = false;
			double max = 0.0;
			boolean bool = false;
			boolean async = false;
			return new QosDef(name, desc, unit, abbr, group, hasMax, max, bool, async);
		} else {
			return null;
		}
	}

	private ProbeCfgFile probeCfg;	

	public GenResourceFactory(NimConfig cfg) {
		super(cfg);
		// readResource delegates to this reader, so it must be set before any resource is read.
		probeCfg = ProbeCfgFile.newProbeCfg(this);
	}
	
	private static final QosDef DEFAULT_QOS_DEF =
				 new QosDef(DEFAULT_QOS, "Vmware Variable", "unit", "abbr", DEFAULT_QOS, false, -987654321,false,false);	

	protected QosDef getDefaultQosDef()
	{
		return DEFAULT_QOS_DEF;
	}
	
	

	@Override
	public ProbeResource readResource (NimConfig			cfg,
									   String[]		 		path,
									   Map<String,QosDef>	name2qos, 
									   Map<String,AlarmMessageDef> name2msg,
									   MonitorDefsMgr<?>			mDefMgr) throws NimException
	{
		return probeCfg.readProbeResource(cfg, path, name2qos, name2msg, mDefMgr);
	}
	
	public ProbeResource readResourceInDefaultFormat (NimConfig			   cfg,
											  String[]		 path, 
											  Map<String,QosDef>	   name2qos, 
											  Map<String,AlarmMessageDef> name2msg,
											  MonitorDefsMgr<?>			   mDefMgr) throws NimException {
		// Bypasses probeCfg and uses the base-class reading of the resource section.
		return super.readResource(cfg, path, name2qos, name2msg, mDefMgr);
	}
}
