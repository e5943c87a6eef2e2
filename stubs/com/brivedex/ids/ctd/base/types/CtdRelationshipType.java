/* Stand-in for the SDK enum com.brivedex.ids.ctd.base.types.CtdRelationshipType, written from this project's calls. */
package com.brivedex.ids.ctd.base.types;

public enum CtdRelationshipType {
    HAS_CHILD, IS_COMPOSED_OF
}
