package com.brivedex.probe.framework.devkit.inventory.typedefs;

import java.util.LinkedHashMap;

/**
 *
 * <pre>
 * A metric type has a name (like Memory) and a unit of measure (like MB)
 * A CiMetricType has that information and more, it refers to the UOM and
 * adds CI information that connects the CI to the  metric type's meaning
 * </pre>
 *
 */
public class CiMetricType {
	private static LinkedHashMap unitsMap = new LinkedHashMap();

	private final String metricType;

	private final String ciType;

	/**
	 * Parses "ciType:metricType". For example, "Disk:Usage" gives ciType "Disk" and metricType
	 * "Usage". Null, "" or a string without ':' leaves metricType empty. Parts after the second
	 * are ignored.
	 */
	public CiMetricType(String ciMetricFamilyInfoStr) {
		if (ciMetricFamilyInfoStr != null) {
			String[] fullPathArray = ciMetricFamilyInfoStr.split(":");
			metricType = (fullPathArray.length > 1) ? fullPathArray[1] : "";
			ciType = (fullPathArray.length > 0) ? fullPathArray[0] : "";
		} else {
			metricType = "";
			ciType = "";
		}
	}

	/**
	 * Static shorthand for the constructor.
	 */
	public static CiMetricType Id(String ciMetricFamilyInfoStr){
		return new CiMetricType(ciMetricFamilyInfoStr);
	}

    /**
     * @return the metricType
     */
    public String getMetricType() {
        return metricType;
    }

    public String getCiType(){
    	return ciType;
    }

	/**
	 * The description is the CI type part of the parsed string.
	 */
	public String getDescription() {
		return ciType;
	}

	public String getMetricTypeDescriptiveName() {
		throw new RuntimeException("HJF??? Not Implemented");
	}

	public String getDefaultQos() {
		throw new RuntimeException("HJF??? Not Implemented");
	}

	public String getUnits() {
		throw new RuntimeException("HJF??? Not Implemented");
	}

	public String getUnitsAbbreviation() {
		throw new RuntimeException("HJF??? Not Implemented");
	}

	public static CiMetricType lookupCiMetricType(String ciMetricType) {
		return null;
	}

	public static String lookupUnitsAbbreviation(String units) {
		return "";
	}

	private static class Units {
		public final String type;
		public final String description;
		public final String abbreviation;
		public final String filteredAbbr;

		public Units(String type, String description, String abbreviation) {
			this.type = type;
			this.description = description;
			this.abbreviation = abbreviation;
			this.filteredAbbr = abbreviation;
		}
	}
}
