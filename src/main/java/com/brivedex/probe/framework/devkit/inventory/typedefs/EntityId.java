/*
 * Identifies an inventory entity by an ordered path of id strings, built directly or by appending
 * relative parts to a parent's path. toString joins the parts with "::", getParentID drops the
 * last part, and equals and hashCode compare the parts by content.
 */
package com.brivedex.probe.framework.devkit.inventory.typedefs;

import com.brivedex.probe.framework.devkit.inventory.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntityId {

	/**
	 * The varargs constructor does not copy it, so a caller's array is shared with this id.
	 */
	final String[] idStrings;

	public EntityId(String... idStrings) {
		this.idStrings = idStrings;
	}

	public EntityId(EntityId parentId, String... relativeIds) {
		List<String> list = new ArrayList<String>();
		// A null parent yields an id of the relative parts alone, so (null, "a") gives ["a"].
		if (parentId != null) {
			list.addAll(Arrays.asList(parentId.idStrings));
		}
		list.addAll(Arrays.asList(relativeIds));
		idStrings = new String[list.size()];
		for (int i=0; i < list.size(); i++) {
			idStrings[i] = list.get(i);
		}
	}

	public EntityId(Element parentIdElement, String... relativeIds) {
		this((parentIdElement == null) ? null : parentIdElement.getId(), relativeIds);
	}

	public EntityId getParentID() {
		// Ids with zero or one part have no parent; ["a","b","c"] gives ["a","b"].
		if (idStrings.length <= 1) {
			return null;
		}
		return new EntityId(Arrays.copyOfRange(idStrings, 0, idStrings.length-1));
	}

	@Override
    public String toString() {
		StringBuilder sb = new StringBuilder("");
		for (int i=0; i < idStrings.length; i++) {
			if (i > 0) {
				sb.append("::");
			}
			sb.append(idStrings[i]);
		}
		return sb.toString();
	}

	/** returns the last name token, or null if there are no name tokens */
	public String getBaseId() {
		if (idStrings.length <= 0) {
			return null;
		}
		return idStrings[idStrings.length-1];
	}

	@Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EntityId other = (EntityId) obj;

		// Special case:  both ids share the same array
        if (this.idStrings == other.idStrings) {
			return true;
		}

		// Not the same ids array, so compare the contents

        if (this.idStrings.length != other.idStrings.length) {
            return false;
        }
		for (int i=0; i < idStrings.length; i++) {
            if (!this.idStrings[i].equals(other.idStrings[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
		for (String s : idStrings) {
			hash = 41 * hash + s.hashCode();
		}
        return hash;
    }

}
