/*
 * Holds per-type metadata for inventory elements in a static registry keyed by type name.
 * Factory.defineElementType creates a definition once, links it to its GenMonitorType and stores
 * it, and later calls with the same name return the stored instance. Each definition keeps an
 * ordered map of metric definitions plus display, resource, config-property and standard-action
 * settings. Lookups return null for names never defined through Factory.
 */
package com.brivedex.probe.framework.devkit.inventory.typedefs;

import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.ui.types.CtdTreeIconType;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.configuration.CtdPropertyDefinitionsList;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.vm.cfg.IProbeResourceTypeInfo;
import com.brivedex.vm.cfg.ProbeResource;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * ElementDef
 *<p>
 * Element Item definitions
 * </p><p>
 * Element = definition + instance, e.g.
 *     "Disk" element has definition, instances are each individual disk - C:, D:, etc.
 *     </p><p>
 * Defines the Item meta data (aka definitions)
 * </p><p>
 * Each definition has different information depending on how it will be used (see child classes).
 * You will generally use only generic attributes - see MetricDef and PropertyDef,
 * unless the IDS UMP Designer uses a field
 * </p>
 *
 */
public class ElementDef implements IProbeResourceTypeInfo {

	/**
	 * LinkedHashMap keeps types in the order they were first defined, and getAllElementDefs
	 * returns a live view of its values.
	 */
	private static LinkedHashMap<String, ElementDef> allElementDefs = new LinkedHashMap<String, ElementDef>();

	public static Collection<ElementDef> getAllElementDefs() {
		return allElementDefs.values();
	}

	/**
	 * Keyed by the metric key name; adding a metric with an existing name replaces the earlier
	 * definition but keeps its original position.
	 */
	private LinkedHashMap<String, MetricDef> allMetricDefs = new LinkedHashMap<String, MetricDef>();

	public final String typeName;

	private GenMonitorType genMonitorType;

	private boolean isAComponent = true;
	private boolean isQosSource = false;
	private String ctdClassName = "CtdElement";
	private CtdTreeIconType icon = CtdTreeIconType.NO_ICON;
	private boolean hasConfigPropertiesFlag = false;
	private boolean isAResourceFlag = false;
	private boolean isALocalResourceFlag;

	private String groupFolderName = null;

	/**
	 * Created lazily by addStandardAction; while it is null, getStandardAction returns null for
	 * every action type.
	 */
	private HashMap<StandardActionType, StandardActionInfo> standardActionsInfoMap;

	@Deprecated
	public static ElementDef getItemDef(String typeName) {
		return allElementDefs.get(typeName);
	}
	public static ElementDef getElementDef(String typeName) {
		return allElementDefs.get(typeName);
	}

	/**
	 * Returns null both when the element type is not registered and when it has no metric of that
	 * name.
	 */
	public static MetricDef getMetricDef(String itemTypeName, String metricTypeName) {
		ElementDef itemDef = getElementDef(itemTypeName);
		if (itemDef != null) {
			return itemDef.getMetricDef(metricTypeName);
		}
		return null;
	}

	/**
	 * Factory is the path that both constructs and registers a definition; this constructor alone
	 * does not add it to the registry.
	 */
	protected ElementDef(String typeName, GenMonitorType genMonitorType) {
		this.typeName = typeName;
		this.genMonitorType = genMonitorType;
	}

	/** convenient method for the Metric Definition Enums */
	public MetricDef addMetricDef(MetricDef metricDef) {
		return this.addMetricDef(metricDef.getKeyName(), metricDef);
    }

	private MetricDef addMetricDef(String propertyName, MetricDef propertyDef) {
		Log.debug("ElementDef.addMetricDef:  "+this.typeName+" - "+propertyName);
		allMetricDefs.put(propertyName, propertyDef);
		return propertyDef;
	}

	public MetricDef getMetricDef(String propertyName) {
		return allMetricDefs.get(propertyName);
	}

	public GenMonitorType getGenMonitorType() {
		return genMonitorType;
	}

	public boolean isComponent() {
		return isAComponent;
	}

	public boolean isQosSource() {
		return isQosSource;
	}

	public Collection<MetricDef> getAllMetricDefs() {
		return allMetricDefs.values();
	}

	public String getGroupFolderName() {
		return groupFolderName;
	}

	public void setGroupFolderName(String folderName) {
		groupFolderName = folderName;
	}

	public boolean isAResourceFlag() {
		return isAResourceFlag;
	}

	/**
	 * Marks the type as a resource and registers this definition with ProbeResource on every call.
	 */
	public void setIsAResourceInfo(boolean isLocalResource) {
		isAResourceFlag = true;
		isALocalResourceFlag = isLocalResource;
		ProbeResource.registerProbeResourceTypeInfo(this);
	}

	public boolean hasConfigPropertyDefinitions() {
		return hasConfigPropertiesFlag;
	}

	public void setHasConfigPropertyDefinitions(boolean configurableFlag) {
		hasConfigPropertiesFlag = configurableFlag;
	}

	@Override
	public CtdTreeIconType getIcon() {
		return icon;
	}

	public void setIcon(CtdTreeIconType icon) {
		this.icon = icon;
	}

	/**
	 * A NO_ICON result for a name other than NO_ICON's own string counts as an unknown icon: the
	 * field keeps NO_ICON and only a warning is logged.
	 */
	public void setIcon(String iconName) {
		icon = CtdTreeIconType.getEnum(iconName);
		if (icon == CtdTreeIconType.NO_ICON && !iconName.equals(CtdTreeIconType.NO_ICON.toString())) {
			Log.warn(String.format("WARNING: Could not find icon named: %s  for: %s", iconName, getTypeName()));
		}
	}

	/**
	 * Builds the name from the type name, so "Disk" gives "Disk-CfgPropsDef"; the result is empty
	 * when the type has no config properties.
	 */
	public String getConfigPropertiesDefinitionName() {
		if (hasConfigPropertyDefinitions()) {
			return getTypeName() + "-CfgPropsDef";
		}
		return "";
	}


	/**
	 * Same pattern for resources: "Disk" gives "Disk-ResCfgPropsDef" only after
	 * setIsAResourceInfo, otherwise an empty string.
	 */
	public String getResourceConfigPropertiesDefinitionName() {
		if (isAResourceFlag()) {
			return getTypeName() + "-ResCfgPropsDef";
		}
		return "";
	}

	public String getTypeName() {
		return typeName;
	}

	public boolean isLocalResourceFlag() {
		return isALocalResourceFlag;
	}

	/* (non-Javadoc)
	 * @see com.brivedex.vm.cfg.IProbeResourceTypeInfo#getStandardAction(com.brivedex.vm.cfg.IProbeResourceTypeInfo.StandardActionType)
	 */
	@Override
	public StandardActionInfo getStandardAction(StandardActionType type) {
		if (standardActionsInfoMap != null)
		{
			return standardActionsInfoMap.get(type);
		}
		return null;
	}

	public void addStandardAction(StandardActionType type)
	{
		addStandardAction(type, null);
	}

	/**
	 * One entry is kept per action type, so adding the same type again replaces its label; the
	 * one-argument form passes a null customLabel.
	 */
	public void addStandardAction(StandardActionType type, String customLabel)
	{
		if (standardActionsInfoMap == null)
		{
			standardActionsInfoMap = new HashMap<StandardActionType, StandardActionInfo>(5);
		}
		standardActionsInfoMap.put(type, new StandardActionInfo(type, customLabel));
	}


	public List<CtdPropertyDefinition<?>> getCtdPropertyDefinitions()
	{
		// Looks up the property definitions list by this type name and returns null when none is
		// registered for it.
		CtdPropertyDefinitionsList ctdPropDefsList = CtdPropertyDefinitionsList.getCtdPropertyDefinitionsList(typeName);
		if(ctdPropDefsList != null)
		{
			return ctdPropDefsList.getCtdPropertyDefinitions();
		}
		return null;
	}


	/**
	 * @return the ctdClassName
	 */
	public String getCtdClassName() {
		return ctdClassName;
	}

	/**
	 * @param ctdClassName
	 *            the ctdClassName to set
	 */
	public void setCtdClassName(String ctdClassName) {
		this.ctdClassName = ctdClassName;
	}

	/* (non-Javadoc)
	 * @see com.brivedex.vm.cfg.IProbeResourceTypeInfo#getSuffixForTypeName()
	 */
	@Override
	public String getSuffixForTypeName() {
		// The special "RESOURCE" type gets an empty suffix; any other type uses its own name.
		if (typeName.equals("RESOURCE")) {
			return "";
		}
		return typeName;
	}

	// We need to register an element type def before they can be used
	public static class Factory {

		@Deprecated
		public static ElementDef defineItemType(String typeName) {
			return defineElementType(typeName);
		}
		public static ElementDef defineElementType(String typeName) {
			return defineElementType(typeName,typeName);
		}

		@Deprecated
		public static ElementDef defineItemType(String typeName, String genMonitorTypeName) {
			return defineElementType(typeName, genMonitorTypeName);
		}
		public static ElementDef defineElementType(String typeName, String genMonitorTypeName) {
			ElementDef eleDef = ElementDef.getElementDef(typeName);
			GenMonitorType genMonitorType = GenMonitorType.getEnum(genMonitorTypeName);
			if (eleDef != null) {
				// Compared with !=, so defining "Disk" with monitor type "Disk" and then again
				// with "Volume" throws, while repeating the first call returns the same object.
				if (eleDef.getGenMonitorType() != genMonitorType) {
					throw new RuntimeException("ElementDef already exists with different GenMonitorType");
				}
				return eleDef;
			}
			// create new definition
			eleDef = new ElementDef(typeName, genMonitorType);
			// Links the monitor type back to this definition before storing it.
			genMonitorType.setItemDef(eleDef);
			allElementDefs.put(typeName, eleDef);
			return eleDef;
		}
	}
}
