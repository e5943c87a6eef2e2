/* Stand-in for the SDK interface com.brivedex.pf.common.graph.IPartialGraphFilter, written from this project's calls. */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdRelationship;

public interface IPartialGraphFilter {
    boolean allowEntity(CtdObject o);

    boolean allowRelationship(CtdRelationship r);

    boolean shouldNotAddDisplayAttributes();
}
