package com.brivedex.probe.framework.devkit.inventory.typedefs;

/**
 * Holds the key type shared by metric and attribute definitions.
 */
public class PropertyMap {

	/**
	 * A named key of an element's properties; MetricDef and AttributeDef extend it.
	 */
	public static class PropertyKey {

		private final String keyName;

		public PropertyKey(String keyName) {
			this.keyName = keyName;
		}

		public String getKeyName() {
			return keyName;
		}

		@Override
		public String toString() {
			return keyName;
		}
	}
}
