/* Stand-in for the SDK enum com.brivedex.ids.ctd.base.types.CtdProfileState, written from this project's calls. */
package com.brivedex.ids.ctd.base.types;

public enum CtdProfileState {
    PENDING, OK
}
