/*
 * Names an attribute key by reusing PropertyMap.PropertyKey's key-name handling.
 */
package com.brivedex.probe.framework.devkit.inventory.typedefs;

public class AttributeDef extends PropertyMap.PropertyKey {

	public AttributeDef(String keyName) {
		super(keyName);
	}
}
