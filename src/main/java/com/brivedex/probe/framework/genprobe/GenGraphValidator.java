package com.brivedex.probe.framework.genprobe;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.PDS;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.probe.common.ctd.GraphValidator;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Checks metric objects against the base validator's metric property lists, with "pciKey" also
 * allowed as optional.
 */
public class GenGraphValidator extends GraphValidator {

	public GenGraphValidator(GraphHelper graph) {
		super(graph);
	}

	@Override
	protected void validateMetric(CtdObject obj, PDS resp) throws NimException {
		HashMap<String,Object> availProps = new HashMap<String,Object>(obj.getCustomProperties());
		// Standard properties are added after the custom ones, so on a shared key the standard
		// value wins.
		availProps.putAll(obj.getProperties());

		// Copies the base optional names into an array one slot longer. For three base names, the
		// copy holds four, with "pciKey" last.
		String[] metricOptProps = Arrays.copyOf(METRIC_OPTIONAL_PROPS, METRIC_OPTIONAL_PROPS.length+1);
		metricOptProps[metricOptProps.length-1] = "pciKey";
		validateRequiredProperties(resp, availProps, METRIC_REQUIRED_PROPS);
		validateOptionalProperties(availProps, metricOptProps, resp);
		handleExtraProperties(resp, availProps, metricOptProps, METRIC_OPTIONAL_PROPS);
	}
}
