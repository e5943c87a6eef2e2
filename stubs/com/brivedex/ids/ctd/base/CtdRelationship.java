/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdRelationship (a graph edge), written from this project's calls. */
package com.brivedex.ids.ctd.base;

import com.brivedex.ids.ctd.base.types.CtdRelationshipType;

public class CtdRelationship {
    private final String sourceId;
    private final String targetId;
    private final CtdRelationshipType type;

    public CtdRelationship(String sourceId, String targetId, CtdRelationshipType type) {
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.type = type;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTargetId() {
        return targetId;
    }

    public CtdRelationshipType getType() {
        return type;
    }
}
