package com.brivedex.probe.framework.devkit.inventory.typedefs;

import com.brivedex.ids.ctd.base.CtdMonitorDefinition;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.vm.cfg.QosDef;

/**
 * MetricDef
 *
 * <p>Define meta data for a Metric
 * </p>
 *
 */
public class MetricDef extends PropertyMap.PropertyKey {

	final public String metricTypeInfo;

	final public String qos;

	final public String description;

	private boolean required = false;

	/**
	 * ciName is empty rather than null until setCiName is called. required defaults to false, and
	 * qosDef stays null until it is set.
	 */
	private String ciName = "";

	private QosDef qosDef = null;

	private MonitorDef vmMonitorDef;
	private CtdMonitorDefinition ctdMonitorDefinition;

	/**
	 * <p> Used to define a metric without metric type and QOS</p>
	 *
	 * @param propName	Name to use in configuration file
	 * @param description		Description for this metric (e.g. "Vbus #1")
	 */
	public MetricDef(String propName, String description) {
		// This form leaves qos and metricTypeInfo null, so users of the definition must handle a
		// metric without QoS.
		super(propName);
		this.qos = null;
		this.metricTypeInfo = null;
		this.description = description;
	}

	/**
	 * <p> Used to define metric type and QOS</p>
	 *
	 * @param propName	Name to use in configuration file
	 * @param description		Description for this metric (e.g. "Vbus #1")
	 * @param metricTypeInfo	metric type information
	 * @param qos	QOS name
	 */
	public MetricDef(String propName, String description, String metricTypeInfo, String qos) {
		// propName becomes the key name that ElementDef.addMetricDef maps on, so two defs with the
		// same name on one element replace each other.
		super(propName);
		this.qos = qos;
		this.metricTypeInfo = metricTypeInfo;
		this.description = description;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public QosDef getQosDef() {
		return qosDef;
	}

	public void setQosDef(QosDef qosDef) {
		this.qosDef = qosDef;
	}

	public MonitorDef getMonitorDef() {
		return vmMonitorDef;
	}

	public void setMonitorDef(MonitorDef monitorDef){
		vmMonitorDef = monitorDef;
	}

	public CtdMonitorDefinition getCtdMonitorDefinition(){
		return ctdMonitorDefinition;
	}

	public void setCtdMonitorDefinition(CtdMonitorDefinition ctdMonitorDefinition) {
		this.ctdMonitorDefinition = ctdMonitorDefinition;
	}

	public String getCiName() {
		return ciName;
	}

	public void setCiName(String ciName) {
		this.ciName = ciName;
	}

}
