/* Stand-in for the SDK class com.brivedex.pf.common.graph.PartialGraphFilterAll, written from this project's calls: lets everything through. */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdRelationship;

public class PartialGraphFilterAll implements IPartialGraphFilter {
    public PartialGraphFilterAll() {
    }

    @Override
    public boolean allowEntity(CtdObject o) {
        return true;
    }

    @Override
    public boolean allowRelationship(CtdRelationship r) {
        return true;
    }

    @Override
    public boolean shouldNotAddDisplayAttributes() {
        return false;
    }
}
