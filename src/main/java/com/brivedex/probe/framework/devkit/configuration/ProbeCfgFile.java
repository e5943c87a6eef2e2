/*
 * Reading a probe resource is handed straight to the GenResourceFactory's default-format reader,
 * and saving returns the given PDS as it came in. A helper joins string arrays with a separator.
 * The factory is fixed at construction, through newProbeCfg or a subclass constructor.
 */
package com.brivedex.probe.framework.devkit.configuration;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.probe.common.cms.cfg.MonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenResourceFactory;
import com.brivedex.vm.cfg.AlarmMessageDef;
import com.brivedex.vm.cfg.ProbeResource;
import com.brivedex.vm.cfg.QosDef;

import java.util.Map;

@Deprecated
public class ProbeCfgFile {
    
	protected final GenResourceFactory genResourceFactory;

	protected ProbeCfgFile(GenResourceFactory genResourceFactory) {
		this.genResourceFactory = genResourceFactory;
	}

	public static ProbeCfgFile newProbeCfg(GenResourceFactory genResourceFactory) {
		return new ProbeCfgFile(genResourceFactory);
	}

	public ProbeResource readProbeResource(NimConfig cfg, String[] path, Map<String, QosDef> name2qos, Map<String, AlarmMessageDef> name2msg, MonitorDefsMgr<?> mDefMgr)
			throws NimException {
		return genResourceFactory.readResourceInDefaultFormat(cfg, path, name2qos, name2msg, mDefMgr);
	}

	/**
	 * The separator goes only between elements. For example, {"a","b","c"} with "/" gives "a/b/c",
	 * and an empty array gives "".
	 */
	public String stringArrayToString(String[] strings, String separator) {
		StringBuilder sb = new StringBuilder();

		boolean first = true;
		for (String str : strings) {
			// The first flag skips the separator before the first element.
			if (first)
				first = false;
			else
				sb.append(separator);

			sb.append(str);
		}
		return sb.toString();
	}

	public PDS saveResourceConfiguration(NimConfig cfg, String[] path, PDS data, ProbeResource res) throws NimException {
		return data;
	}
}
