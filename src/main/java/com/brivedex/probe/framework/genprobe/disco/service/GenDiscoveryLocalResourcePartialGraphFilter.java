package com.brivedex.probe.framework.genprobe.disco.service;

import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdRelationship;
import com.brivedex.ids.ctd.ui.CtdAction;
import com.brivedex.ids.ctd.ui.CtdDisplayAttributes;
import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.graph.PartialGraphFilterAll;

/** Partial graph filter for local host resources.
 * Rejects null objects, detached configurations, display attributes and actions.
 */
public class GenDiscoveryLocalResourcePartialGraphFilter extends PartialGraphFilterAll  {
    // ---------------------------------------------------------------------------------------------------------
    /** Default Constructor.
     *
     */
    protected GenDiscoveryLocalResourcePartialGraphFilter() {
        // Callers outside subclasses use the static factory method below.
        super();
    } // constructor

    /**
     * 
     * @return a new GenDiscoveryLocalResourcePartialGraphFilter
     */
    public static GenDiscoveryLocalResourcePartialGraphFilter newGenDiscoveryLocalResourcePartialGraphFilter() {
        return new GenDiscoveryLocalResourcePartialGraphFilter();
    }


    /** Determine whether the specified object should be allowed to pass.
     *
     * @param ctdObject the ctd object
     * @return true if the CTD Object should be allowed to pass; false if not.
     */
    @Override
    public boolean allowEntity(CtdObject ctdObject) {
        // The null test runs first so the later checks never see null. The base filter is
        // consulted only for objects that pass every local rule.
        return Utils.isNotNull(ctdObject) && isNotDetachedConfig(ctdObject)
                && !(ctdObject instanceof CtdDisplayAttributes)
                && !(ctdObject instanceof CtdAction)
                && super.allowEntity(ctdObject);
    }

    /**
     * Relationships are filtered exactly as in the base class.
     */
    @Override
    public boolean allowRelationship(CtdRelationship ctdRelationship) {
        return super.allowRelationship(ctdRelationship);
    }
    
    // ---------------------------------------------------------------------------------------------------------
    /** Returns false if this element is a detached configuration; true otherwise
     *
     * @return boolean if this element is not a detached configuration
     */
    private static boolean isNotDetachedConfig(CtdObject entity) {
        // Only a value that Utils.isTrue accepts marks an entity as detached. Any other value lets
        // it pass this check.
        return !Utils.isTrue(entity.getCustomPropertyAsString("is_detached_configuration"));
    }                


    /** No DisplayAttr should be sent
     * 
     */
    public boolean shouldNotAddDisplayAttributes() {
        // Always true, so this filter never lets display attributes be added.
        return true;
    }

} // class
