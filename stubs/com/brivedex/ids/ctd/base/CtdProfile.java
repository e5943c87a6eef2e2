/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdProfile (a resource profile vertex), written from this project's calls. */
package com.brivedex.ids.ctd.base;

import com.brivedex.ids.ctd.base.types.CtdProfileState;

public class CtdProfile extends CtdEntity {
    private CtdProfileState state;

    public CtdProfile(String id, String label) {
        super(id, label);
    }

    public void setState(CtdProfileState state) {
        this.state = state;
    }

    public CtdProfileState getState() {
        return state;
    }
}
