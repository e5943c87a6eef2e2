package com.brivedex.probe.framework.devkit.configuration;

import com.brivedex.ids.ctd.base.CtdOptionList;
import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.ui.CtdOption;
import com.brivedex.ids.ctd.ui.definitions.CtdCheckBoxDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdNumberDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdPasswordDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdStringDefinition;
import com.brivedex.ids.ctd.ui.types.CtdNumericType;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.CtdBuilderUtils;
import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.ctd.ProfileDefinitionsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Helper class for managing Ctd property definitions for a local probe.
 * 
 */
public class CtdPropertyDefinitionsList {

	/**
	 * Registry keyed by idName. Creating another list with an idName already in use replaces the
	 * registered entry, but holders of the earlier instance keep it.
	 */
	private static HashMap<String, CtdPropertyDefinitionsList> allPropDefsLists = new HashMap<String, CtdPropertyDefinitionsList>(10);

	private final String idName;
	private final GraphHelper gHelper;

	/**
	 * master list of all Ctd property definitions for the probe
	 */
	private LinkedHashMap<String, CtdPropertyDefinition<?>> ctdPropertiesListMap;

	/**
	 * Holds only names whose cfg path differs from the property name. It stays null until the
	 * first such mapping is set.
	 */
	private HashMap<String, String> cfgPathnameMap;

	/**
	 * Shared snapshot of the ctdPropertiesListMap values. Every add goes through setCfgPathname,
	 * which resets this, so the snapshot is rebuilt after any change.
	 */
	private List<CtdPropertyDefinition<?>> cachedCtdPropertyDefinitionsList;

	/**
	 * Public factory method for create CtdPropertyDefinitionsList takes a unique name for the CtdPropertyDefinitionsList
	 * 
	 * @param idName
	 * @param gHelper
	 * @return newly created CtdPropertyDefinitionsList
	 */
	public static CtdPropertyDefinitionsList createCtdPropertyDefinitionsList(String idName, GraphHelper gHelper) {
		CtdPropertyDefinitionsList cfgPropDefs = new CtdPropertyDefinitionsList(idName, gHelper);
		// Replaces any list already registered under the same idName.
		allPropDefsLists.put(idName, cfgPropDefs);
		return cfgPropDefs;
	}

	/**
	 * Fetch the master list of all ResTypePropDefs in the probe instance
	 * 
	 * @param idName
	 *            name of CtdPropertyDefinitionsList
	 * @return CtdPropertyDefinitionsList
	 */
	public static CtdPropertyDefinitionsList getCtdPropertyDefinitionsList(String idName) {
		return allPropDefsLists.get(idName);
	}

	/**
	 * Private Constructor
	 * 
	 * @param idName
	 * @param gHelper
	 */
	private CtdPropertyDefinitionsList(String idName, GraphHelper gHelper) {
		this.idName = idName;
		this.gHelper = gHelper;
		this.ctdPropertiesListMap = new LinkedHashMap<String, CtdPropertyDefinition<?>>();
	}

	/**
	 * If a property is in a different configuration section then set its actual cfg path name. No need to set if it is
	 * the same.
	 * 
	 * The propName may be "host" and the actual cfgPath could be "properties/host" To fetch the actual cfgPath use the
	 * getCfgPathname(propName) method.
	 * 
	 * @param propName
	 * @param cfgPath
	 */
	public void setCfgPathname(String propName, String cfgPath) {
		// This clear runs even when no mapping is stored, and it is what invalidates the cached
		// list after add(). Without it getCtdPropertyDefinitions would keep returning the old
		// snapshot.
		clearCache();
		// Identity mappings are not stored because getCfgPathname falls back to the name itself.
		// propName must not be null.
		if (!propName.equals(cfgPath)) {
			if (cfgPathnameMap == null) {
				// create lazily on demand
				cfgPathnameMap = new HashMap<String, String>(5);
			}
			cfgPathnameMap.put(propName, cfgPath);
		}
	}

	/**
	 * Fetches the actual path name within the configuration object (property) hierarchy for the requested property.
	 * 
	 * @param propName
	 * @return the actual path to cfg for the property
	 */
	public String getCfgPathname(String propName) {
		// Unmapped names resolve to themselves, e.g. "interval" gives "interval", while a mapped
		// "host" gives "properties/host".
		if (cfgPathnameMap != null && cfgPathnameMap.containsKey(propName)) {
			return cfgPathnameMap.get(propName);
		} else {
			return propName;
		}
	}

	/**
	 * Clears the cache
	 */
	private void clearCache() {
		cachedCtdPropertyDefinitionsList = null;
	}

	/**
	 * Get a cached list of definitions in the insertion order
	 * 
	 * @return List<CtdPropertyDefinition<?>>
	 */
	public List<CtdPropertyDefinition<?>> getCtdPropertyDefinitions() {
		if (cachedCtdPropertyDefinitionsList == null) {
			// The copy keeps insertion order. The same list instance goes to every caller until
			// the next add.
			cachedCtdPropertyDefinitionsList = new ArrayList<CtdPropertyDefinition<?>>(ctdPropertiesListMap.values());
		}
		return cachedCtdPropertyDefinitionsList;
	}

	/**
	 * Retrieve a CtdPropertyDefinition from the list. Note that the CtdPropertyDefinition must have been added by a
	 * prior call to an add() method.
	 * 
	 * @param idName
	 *            The CtdPropertyDefinition idName of the definition to lookup
	 * @return The CtdPropertyDefinition if found
	 */
	@SuppressWarnings("unchecked")
	public CtdPropertyDefinition getCtdPropertyDefinition(String idName) {
		// Returns null when no definition has that field name; containsCtdPropertyDefinitionFor
		// relies on this.
		return ctdPropertiesListMap.get(idName);
	}

	/**
	 * Adds a CtdPropertyDefinition to the end of the list. This CtdPropertyDefinition is created separately, then
	 * added into the list using this method.
	 * 
	 * @param propDef
	 * @return The added CtdPropertyDefinition if successful
	 */
	public CtdPropertyDefinition add(CtdPropertyDefinition propDef) {
		// The field name is the key. Adding a second definition with the same name replaces the
		// first, but the entry keeps its original position in the order.
		ctdPropertiesListMap.put(propDef.getFieldName(), propDef);
		setCfgPathname(propDef.getFieldName(), propDef.getFieldName());
		return propDef;
	}

	/**
	 * Adds a CtdPropertyDefinition to the end of the list. This CtdPropertyDefinition is created separately, then added
	 * into the list using this method.
	 * 
	 * @param propDef
	 * @param cfgPath
	 *            the pathname for looking up the property's value from the nimbus cfg file
	 * @return The added CtdPropertyDefinition if successful
	 */
	public CtdPropertyDefinition add(CtdPropertyDefinition propDef, String cfgPath) {
		ctdPropertiesListMap.put(propDef.getFieldName(), propDef);
		setCfgPathname(propDef.getFieldName(), cfgPath);
		return propDef;
	}

	/**
	 * Adds a CtdCheckBoxDefinition to CtdPropertyDefinition list - This is a Qos_Def property.
	 * 
	 * @return CtdCheckBoxDefinition
	 */
	public CtdCheckBoxDefinition addStandardActiveProperty() {
		CtdCheckBoxDefinition propDef = ProfileDefinitionsFactory.getActiveDefinition();
		add(propDef, "active");
		return propDef;
	}

	/**
	 * Adds a host property to CtdPropertyDefinition list This is a generic property that may not be needed for local
	 * probes.
	 * 
	 * @return CtdStringDefinition
	 */
	public CtdStringDefinition addStandardHostProperty() {
		CtdStringDefinition propDef = ProfileDefinitionsFactory.getHostDefinition();
		add(propDef, "properties/host");
		return propDef;
	}

	/**
	 * Adds an Instance ID property to CtdPropertyDefinition list.
	 * 
	 * @return CtdStringDefinition
	 */
	public CtdStringDefinition addStandardIdentifierProperty() {
		CtdStringDefinition propDef = ProfileDefinitionsFactory.getInstanceIdDefinition();
		add(propDef);
		return propDef;
	}

	/**
	 * Adds a username property CtdPropertyDefinition list This is a generic property that may not be needed for local
	 * probes.
	 * 
	 * @return CtdStringDefinition
	 */
	public CtdStringDefinition addStandardUserNameProperty() {
		CtdStringDefinition propDef = ProfileDefinitionsFactory.getUsernameDefinition();
		add(propDef, "properties/user");
		return propDef;
	}

	/**
	 * Adds a resource type name property for a local genprobe. This is a generic property that is hidden and read-only.
	 * It stores the supplied name of the resource type. Only supported for local probes.
	 * 
	 * @return CtdStringDefinition
	 */
	public CtdStringDefinition addResourceTypeNameHiddenProperty(String resTypeName) {
		if (!GraphHelper.isLocalProbeFlag()) {
			String errMsg = "CtdPropertyDefinitionsList.addResourceTypeNameHiddenProperty: Only supporting multiple resource types for local probes";
			Log.error(errMsg);
			throw new RuntimeException(errMsg);
		}
		// Reached only for local probes; the guard above throws before anything is added.
		CtdStringDefinition propDef = CtdBuilderUtils.buildStringDef("type_name", "Resource Type Name");
		add(propDef, "properties/type_name");
		// Set after add. The list holds this same object, so the default still applies.
		propDef.setDefaultValue(resTypeName);
		propDef.setHidden(true);
		propDef.setReadOnly(true);
		return propDef;
	}

	/**
	 * Adds a password property to TypedPropertyDefinition list This is a generic property that may not be needed for
	 * local probes.
	 * 
	 * @return CtdPasswordDefinition
	 */
	public CtdPasswordDefinition addStandardPasswordProperty() {
		CtdPasswordDefinition propDef = ProfileDefinitionsFactory.getPasswordDefinition();
		add(propDef, "properties/pass");
		return propDef;
	}

	/**
	 * Adds a port property to CtdPropertyDefinition list This is a generic property that may not be needed for local
	 * probes.
	 * 
	 * @return CtdNumberDefinition
	 */
	public CtdNumberDefinition addStandardPortProperty() {
		CtdNumberDefinition propDef = ProfileDefinitionsFactory.getPortDefinition();
		add(propDef, "properties/port");
		return propDef;
	}

	/**
	 * Adds a checkbox to request whether "ssl" / TLS should be used.
	 * 
	 * @return CtdCheckBoxDefinition
	 */
	public CtdCheckBoxDefinition addStandardSSLCheckboxProperty() {
		CtdCheckBoxDefinition propDef = ProfileDefinitionsFactory.getSSLDefinition();
		add(propDef, "properties/ssl");
		return propDef;
	}

	/**
	 * Adds an interval property to CtdPropertyDefinition list - This is a Qos_Def property.
	 * 
	 * @return CtdNumberDefinition
	 */
	public CtdNumberDefinition addStandardIntervalProperty() {
		CtdNumberDefinition propDef = ProfileDefinitionsFactory.getIntervalDefinition();
		add(propDef, "interval");
		return propDef;
	}

	/**
	 * Adds a drop down selection for alarm message text to CtdPropertyDefinition list - This is a Qos_Def property.
	 * 
	 * @return CtdDropDownDefinition
	 */
	public CtdDropDownDefinition addStandardAlarmMessageProperty() {
		CtdDropDownDefinition propDef = ProfileDefinitionsFactory.getAlarmMsgDefinition(gHelper);
		add(propDef, "msg");
		return propDef;
	}

	/**
	 * Method for creating and adding a Ctd boolean property using a checkbox.
	 * 
	 * @param propName
	 *            the name of the Ctd property - convention is that the config and fetch name should be the same
	 * @param label
	 *            Ctd label to display to operator
	 * @param defaultVal
	 *            direct value of boolean
	 * @return CtdCheckBoxDefinition
	 */
	public CtdCheckBoxDefinition addBooleanPropertyUsingCheckbox(String propName, String label, Boolean defaultVal) {
		CtdCheckBoxDefinition customCheckBox = CtdBuilderUtils.buildCheckBoxDef(propName, label);
		if (defaultVal != null) {
			customCheckBox.setDefaultValue(defaultVal);
		}
		add(customCheckBox, propName);
		return customCheckBox;
	}

	/**
	 * Method for normal edit field entry of a String Ctd property.
	 * 
	 * @param propName
	 *            the name of the Ctd property - convention is that the config and fetch name should be the same
	 * @param label
	 *            Ctd label to display to operator
	 * @param defaultVal
	 *            default String value for Ctd
	 * @return CtdStringDefinition
	 */
	public CtdStringDefinition addStringPropertyUsingEditField(String propName, String label, String defaultVal) {
		CtdStringDefinition ctdStringDef = CtdBuilderUtils.buildStringDef(propName, label);
		if (defaultVal != null) {
			ctdStringDef.setDefaultValue(defaultVal);
		}
		add(ctdStringDef, propName);
		return ctdStringDef;
	}

	/**
	 * Method for drop down entry of a Ctd property
	 * 
	 * @param propName
	 *            the name of the Ctd property - convention is that the config and fetch name should be the same
	 * @param label
	 *            Ctd label to display to operator
	 * @param defaultVal
	 *            optional default String value for Ctd
	 * @param options
	 *            CtdOptionList containing list of possible values for drop down
	 * @return CtdDropDownDefinition
	 */
	public CtdDropDownDefinition addStringPropertyUsingDropDownField(String propName, String label, String defaultVal, CtdOptionList options) {
		CtdDropDownDefinition ctdDropDown = CtdBuilderUtils.buildDropDownDef(propName, label, options);
		if (defaultVal != null) {
			ctdDropDown.setDefaultValue(defaultVal);
		}
		add(ctdDropDown, propName);
		return ctdDropDown;
	}

	/**
	 * Method for normal edit field entry of an Integer Ctd property.
	 * 
	 * @param propName
	 *            the name of the Ctd property - convention is that the config and fetch name should be the same
	 * @param label
	 *            Ctd label to display to operator
	 * @param defaultVal
	 *            default Integer value for Ctd
	 * @return CtdNumberDefinition
	 */
	public CtdNumberDefinition addIntegerPropertyUsingEditField(String propName, String label, Integer defaultVal) {
		CtdNumberDefinition ctdIntegerDef = CtdBuilderUtils.buildNumberDefinition(propName, label, CtdNumericType.INTEGER);
		if (defaultVal != null) {
			ctdIntegerDef.setDefaultValue(defaultVal);
		}
		add(ctdIntegerDef, propName);
		return ctdIntegerDef;
	}

	/**
	 * Method for converting a string array into a CtdOptionList and registering it with the GraphHelper. Adding to
	 * CtdPropertyDefinitionsList is handled elsewhere.
	 * 
	 * @param optionsListName
	 *            label of list
	 * @param values
	 *            string values
	 * @return CtdOptionList
	 */
	public CtdOptionList defineOptionsList(String optionsListName, String[] values) {
		// Each value serves as both the option value and its description.
		CtdOption[] options = new CtdOption[values.length];
		for (int i = 0; i < values.length; i++) {
			options[i] = new CtdOption(values[i], values[i]);
		}
		CtdOptionList optionList = CtdOptionList.CtdOptionListBuilder.builder().setName(optionsListName).setOptions(options).build();
		// Registers with GraphHelper only; the option list is not added to this definitions list.
		gHelper.addOptionList(optionList);
		return optionList;
	}

	/**
	 * Method for converting a 2-D string array into a CtdOptionList and registering it with the GraphHelper. Adding to
	 * CtdPropertyDefinitionsList is handled elsewhere.
	 * 
	 * @param optionsListName
	 *            label of list
	 * @param dualValues
	 *            string values: first dimension is the value and second dimension is the description
	 * @return CtdOptionList
	 */
	public CtdOptionList defineOptionsList(String optionsListName, String[][] dualValues) {
		CtdOption[] options = new CtdOption[dualValues.length];
		for (int i = 0; i < dualValues.length; i++) {
			// Each row needs at least two elements or this throws ArrayIndexOutOfBoundsException.
			// Elements past the second are ignored.
			options[i] = new CtdOption(dualValues[i][0], dualValues[i][1]);
		}
		CtdOptionList optionList = CtdOptionList.CtdOptionListBuilder.builder().setName(optionsListName).setOptions(options).build();
		gHelper.addOptionList(optionList);
		return optionList;
	}

	/**
	 * Returns the idName of this CtdPropertyDefinitionsList
	 * 
	 * @return String
	 */
	public String getIdName() {
		return idName;
	}

	/**
	 * Simplistic swallowing of exceptions for looking up a String value from the nimbus configuration object.
	 * 
	 * @param nimCfg
	 * @param section
	 * @param key
	 * @param defaultVal
	 * @return
	 * @throws NimException
	 */
	private String getStringValue(NimConfig nimCfg, String section, String key, String defaultVal) throws NimException {
		// Any NimException from the lookup yields defaultVal instead of propagating.
		try {
			String strVal = nimCfg.getValue(section, key);
			return strVal;
		} catch (NimException ex) {
			return defaultVal;
		}
	}

	/**
	 * Converts Strings into Booleans. Accepts true/false values and "1"/"0". For use when reading data from cfg files.
	 * 
	 * @param strVal
	 *            String to be converted
	 * @return null if the String value is empty otherwise the Boolean value
	 * @throws NimException
	 */
	public static Boolean toBooleanValue(String strVal) throws NimException {
		return toBooleanValue(strVal, null);
	}

	/**
	 * Converts Strings into Booleans, returning the defaultVal when the String is empty. Throws an
	 * IllegalArgumentException for values that are not a recognised Boolean.
	 * 
	 * @param strVal
	 * @param defaultVal
	 * @return
	 * @throws NimException
	 */
	public static Boolean toBooleanValue(String strVal, Boolean defaultVal) throws NimException {
		Boolean propVal = defaultVal;
		// Input rejected by Utils.isNotEmpty returns defaultVal unchanged, and no parsing is
		// attempted.
		if (Utils.isNotEmpty(strVal)) {
			// True is checked first. "1" and "0" are accepted in addition to whatever Utils.isTrue
			// and Utils.isFalse accept; anything else, e.g. "2", throws.
			if (Utils.isTrue(strVal) || "1".equals(strVal)) {
				propVal = Boolean.TRUE;
			} else if (Utils.isFalse(strVal) || "0".equals(strVal)) {
				propVal = Boolean.FALSE;
			} else {
				String msg = "Bad Boolean value: " + strVal;
				throw new IllegalArgumentException(msg);
			}
		}
		return propVal;
	}

	/**
	 * Looks up the configuration String value and then attempts to convert that to a Boolean
	 * 
	 * @param nimCfg
	 * @param section
	 * @param key
	 * @param defaultVal
	 * @return
	 * @throws NimException
	 */
	private Boolean getBooleanValue(NimConfig nimCfg, String section, String key, Boolean defaultVal) throws NimException {
		Boolean propVal = defaultVal;
		String strVal = getStringValue(nimCfg, section, key, null);
		// A missing or empty value leaves the default.
		if (Utils.isNotEmpty(strVal)) {
			try {
				propVal = toBooleanValue(strVal, defaultVal);
			} catch (IllegalArgumentException ex) {
				String msg = String.format("Configuration error in %s for: %s %s", nimCfg.getFilename(), section, key);
				Log.warn(msg + ": " + ex.getMessage());
				// Rethrown as NimException code 1 so the caller sees the file, section and key.
				// The parse error is kept as the cause.
				throw new NimException(1, msg, ex);
			}
		}
		return propVal;
	}

	/**
	 * Converts Strings into Numbers (of various types). For use when reading data from cfg files
	 * 
	 * @param strVal
	 * @param numType
	 * @return
	 * @throws NumberFormatException
	 */
	public static Number toNumberValue(String strVal, CtdNumericType numType) throws NumberFormatException {
		return toNumberValue(strVal, numType, null);
	}

	/**
	 * 
	 * For use when reading data from cfg files
	 * 
	 * @param strVal
	 * @param numType
	 * @param defaultVal
	 * @return
	 * @throws NumberFormatException
	 */
	public static Number toNumberValue(String strVal, CtdNumericType numType, Number defaultVal) throws NumberFormatException {
		Number propVal = defaultVal;
		if (Utils.isNotEmpty(strVal)) {
			// numType must not be null or the switch throws NullPointerException. A constant not
			// listed here leaves defaultVal.
			switch (numType) {
			case INTEGER:
				// Parsing is strict per type: "1.5" and "3000000000" both throw
				// NumberFormatException for INTEGER, while LONG accepts the latter.
				propVal = Integer.valueOf(strVal);
				break;
			case FLOAT:
				propVal = Float.valueOf(strVal);
				break;
			case DOUBLE:
				propVal = Double.valueOf(strVal);
				break;
			case LONG:
				propVal = Long.valueOf(strVal);
				break;
			}
		}
		return propVal;
	}

	/**
	 * Looks up the configuration String value and then attempts to convert that to a Number
	 * 
	 * @param nimCfg
	 * @param section
	 * @param key
	 * @param numType
	 * @param defaultVal
	 * @return
	 * @throws NimException
	 */
	private Number getNumberValue(NimConfig nimCfg, String section, String key, CtdNumericType numType, Number defaultVal) throws NimException {
		Number propVal = defaultVal;
		String strVal = getStringValue(nimCfg, section, key, null);
		if (Utils.isNotEmpty(strVal)) {
			try {
				propVal = toNumberValue(strVal, numType, defaultVal);
			} catch (NumberFormatException ex) {
				// Wrapped as NimException code 1, naming the numeric type, file, section and key.
				// The parse error is kept as the cause.
				String msg = String.format("Bad %s value in %s for: %s %s", numType, nimCfg.getFilename(), section, key);
				Log.warn(msg + ": " + ex.getMessage());
				throw new NimException(1, msg, ex);
			}
		}
		return propVal;
	}

	/**
	 * Determines the LAST configuration section and key for the given relativePropPathname
	 * 
	 * This method is used as part of loading a Ctd Property from a typical sectionPath - and - relativePropPathname.
	 * 
	 * For example, given a sectionPath="/", property name="varname", the CtdPropertyDefinitionsList.cfgPathname has a
	 * relativePropPathname="a/b/c/varname" the computed section MUST be: /a/b/c/ with key="varname" When used for
	 * NimConfig.getValue() then the full path is /a/b/c/varname
	 * 
	 * If the relativePropPathname is not set then the property name is used
	 * 
	 * @param sectionPath
	 *            a cfg path to use as the base for the offset prior path
	 * @param relativePropPathname
	 *            full path of the prop within the cfg hierarchy
	 * 
	 * @return String[] [0] section - [1] key
	 */
	public static String[] determinePropertySectionAndKey(String sectionPath, String relativePropPathname) {

		// Both arguments must be non-null.
		String section = sectionPath;
		String key = relativePropPathname;
		// Only the last slash splits: "properties/host" under "/profiles/p1" gives section
		// "/profiles/p1/properties/" and key "host".
		int last = relativePropPathname.lastIndexOf("/");
		if (last > -1) {
			key = relativePropPathname.substring(last + 1);
			// Avoids a doubled slash when sectionPath already ends in one: "/" with
			// "a/b/c/varname" gives "/a/b/c/" and "varname".
			if (section.endsWith("/")) {
				section = section + relativePropPathname.substring(0, last);
			} else {
				section = section + "/" + relativePropPathname.substring(0, last);
			}
		}
		// The section always ends in "/", even when the property path has no slash: "/setup" with
		// "host" gives "/setup/" and "host".
		if (!section.endsWith("/")) {
			section = section + "/";
		}

		return new String[] { section, key };
	}

	/**
	 * Determines whether a NimConfig section exists or not. Tries to fetch all the keys with the Path. Returns true if
	 * keys.length > 0 otherwise it returns false.
	 * 
	 * Swallows any exceptions on access
	 * 
	 * @param cfgSectionPath
	 * @return boolean
	 */
	private boolean cfgSectionExists(String cfgSectionPath) {
		try {
			NimConfig nimCfg = NimConfig.getInstance();
			String[] keys = nimCfg.getKeyList(cfgSectionPath);
			// A section with no keys counts as absent.
			if (keys.length <= 0) {
				return false;
			}
		} catch (Exception ex) {
			// Ignore - Section doesn't exist
			return false;
		}
		return true;
	}

	/**
	 * Fetches a Map associating the Ctd Property names to the values found within the probe's configuration object.
	 * 
	 * @param cfgSectionPath
	 * @return Map
	 */
	@Deprecated
	public Map<String, Object> getPropertyValues(String cfgSectionPath) {
		return getPropertyObjectValuesFromCfgFile(cfgSectionPath);
	}

	/**
	 * Fetches a Map associating the Ctd Property names to the values found within the probe's configuration object.
	 * 
	 * @param existingPrecedenceMap
	 *            This (existing) map takes precedence and its values will override values found in configuration files
	 *            or default values
	 * @param cfgSectionPath
	 * @return Map
	 */
	@Deprecated
	public Map<String, Object> getPropertyValues(Map<String, Object> existingPrecedenceMap, String cfgSectionPath) {
		return getPropertyObjectValuesFromCfgFile(existingPrecedenceMap, cfgSectionPath);
	}

	/**
	 * Fetches a Map associating the Ctd Property names to the values found within the probe's configuration object.
	 * 
	 * @param cfgSectionPath
	 * @return Map
	 */
	public Map<String, Object> getPropertyObjectValuesFromCfgFile(String cfgSectionPath) {
		return getPropertyObjectValuesFromCfgFile(null, cfgSectionPath);
	}

	/**
	 * Fetches a Map associating the Ctd Property names to the values found within the probe's configuration object.
	 * 
	 * @param existingPrecedenceMap
	 *            This (existing) map takes precedence and its values will override values found in configuration files
	 *            or default values
	 * @param cfgSectionPath
	 * @return Map
	 */
	public Map<String, Object> getPropertyObjectValuesFromCfgFile(Map<String, Object> existingPrecedenceMap, String cfgSectionPath) {
		List<CtdPropertyDefinition<?>> ctdPropDefs = getCtdPropertyDefinitions();
		// A supplied map is filled in place and returned, so the caller's map is changed.
		Map<String, Object> propertyValues = (existingPrecedenceMap == null) ? new HashMap<String, Object>(ctdPropDefs.size()) : existingPrecedenceMap;
		// When the section is missing or has no keys, nothing is read and the map comes back as it
		// was.
		if (cfgSectionExists(cfgSectionPath)) {
			try {
				NimConfig nimCfg = NimConfig.getInstance();
				for (CtdPropertyDefinition<?> ctdPropDef : ctdPropDefs) {
					Object propVal = null;
					// The cfg path comes from setCfgPathname and falls back to the field name.
					String[] sk = determinePropertySectionAndKey(cfgSectionPath, getCfgPathname(ctdPropDef.getFieldName()));
					String cfgSection = sk[0];
					String cfgKey = sk[1];
					String propName = ctdPropDef.getFieldName();
					// This uses containsKey, so a key mapped to null still blocks a read here.
					if (propertyValues.containsKey(propName)) {
						// already present in the existingPrecedenceMap
						continue;
					}
					// A failure for one property is logged and the loop moves on to the next. This
					// includes a cast failure when a default has the wrong type.
					try {
						if (ctdPropDef instanceof CtdCheckBoxDefinition) {
							Boolean defVal = (Boolean) ctdPropDef.getDefaultValue();
							propVal = getBooleanValue(nimCfg, cfgSection, cfgKey, defVal);
						} else if (ctdPropDef instanceof CtdNumberDefinition) {
							CtdNumberDefinition localNumberProp = (CtdNumberDefinition) ctdPropDef;
							CtdNumericType numType = localNumberProp.getNumericType();
							Number defVal = (Number) ctdPropDef.getDefaultValue();
							propVal = getNumberValue(nimCfg, cfgSection, cfgKey, numType, defVal);
						} else {
							// treat as string, edit field, drop down, etc
							String defVal = (String) ctdPropDef.getDefaultValue();
							propVal = getStringValue(nimCfg, cfgSection, cfgKey, defVal);
						}
					} catch (Exception ex) {
						Log.error(
								String.format("ERROR: CtdPropertyDefinitionsList: %s: Could not read property %s %s from %s!", getIdName(), cfgSection, cfgKey,
										nimCfg.getFilename()), ex);
					}
					// Null results are never stored, so an absent key means no value was found.
					if (propVal != null) {
						propertyValues.put(propName, propVal);
					}
				}
			} catch (Exception ex) {
				// Reached when NimConfig.getInstance fails. The map is returned with whatever was
				// gathered so far.
				Log.error(String.format("ERROR: CtdPropertyDefinitionsList: %s: Could not read properties!", getIdName()), ex);
			}
		}
		return propertyValues;
	}

	/**
	 * Utility method for converting a Map<String, String> of edited property values to a Map<String, Object>. The
	 * returned map will have the proper Boolean and Number data types converted from the Strings.
	 * 
	 * @param stringProperties
	 * @param applyDefaultValues
	 *            set to true if you want to insert the default values when the stringProperties does not contain a
	 *            value.
	 * @return
	 * @throws NimException
	 */
	public Map<String, Object> getPropertyObjectValuesFromPropertyStringValues(Map<String, String> stringProperties, boolean applyDefaultValues)
			throws NimException {
		return getPropertyObjectValuesFromPropertyStringValues(null, stringProperties, applyDefaultValues);
	}

	/**
	 * Converts Strings into Booleans and Numbers (of various types). Invalid Boolean or Number values raise an
	 * IllegalArgumentException or NumberFormatException.
	 * <p>
	 * 
	 * Utility method for converting a Map<String, String> of edited property values to a Map<String, Object>. The
	 * returned map will have the proper Boolean and Number data types converted from the Strings.
	 * <p>
	 * 
	 * Values already present in the existing precedence map are kept; default values are applied only when no string
	 * value is available.
	 * 
	 * @param existingPrecedenceMap
	 *            this existing map takes precedence and will NOT be replaced by values in the stringProperties map.
	 * @param stringProperties
	 *            the string values
	 * @param applyDefaultValues
	 *            true if default values are applied to typed properties that have no value in stringProperties
	 * @return a complete Map with all values including any for the existingPrecedenceMap
	 */
	public Map<String, Object> getPropertyObjectValuesFromPropertyStringValues(Map<String, Object> existingPrecedenceMap, Map<String, String> stringProperties,
			boolean applyDefaultValues) throws NimException {
		List<CtdPropertyDefinition<?>> ctdPropDefs = getCtdPropertyDefinitions();
		// A supplied map is changed in place. If a conversion throws, the map is left partly
		// filled.
		Map<String, Object> propertyValues = (existingPrecedenceMap == null) ? new HashMap<String, Object>(ctdPropDefs.size()) : existingPrecedenceMap;
		for (CtdPropertyDefinition<?> ctdPropDef : ctdPropDefs) {
			String propName = ctdPropDef.getFieldName();
			Object objVal = propertyValues.get(propName);
			// Unlike the cfg-file variant, precedence here needs a non-null value, so a key mapped
			// to null gets filled.
			if (objVal != null) {
				// already has values in the existingPrecedenceMap
				continue;
			}
			// stringProperties must not be null.
			String strVal = stringProperties.get(propName);
			// Both null and "" count as no value.
			if (StringUtils.isEmpty(strVal)) {
				if (applyDefaultValues && objVal == null) {
					// fall back to the definition's default value
					objVal = ctdPropDef.getDefaultValue();
				}
			} else {
				if (ctdPropDef instanceof CtdCheckBoxDefinition) {
					// Conversion failures propagate as IllegalArgumentException or
					// NumberFormatException; they are not wrapped in NimException.
					objVal = toBooleanValue(strVal);
				} else if (ctdPropDef instanceof CtdNumberDefinition) {
					CtdNumberDefinition localNumberProp = (CtdNumberDefinition) ctdPropDef;
					CtdNumericType numType = localNumberProp.getNumericType();
					objVal = toNumberValue(strVal, numType);
				} else {
					// treat as string, edit field, drop down, etc
					objVal = strVal;
				}
			}
			// With no value and no default, the key stays absent rather than mapped to null.
			if (objVal != null) {
				propertyValues.put(propName, objVal);
			}
		}

		return propertyValues;
	}

	/**
	 * Tests to see if a Ctd property with the specified name exists. This is a simple wrapper around
	 * getCtdPropertyDefinition()
	 * 
	 * @param propertyName
	 * @return boolean
	 */
	public boolean containsCtdPropertyDefinitionFor(String propertyName) {
		return getCtdPropertyDefinition(propertyName) != null;
	}

}
