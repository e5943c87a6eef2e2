/*
 * Base inventory element: an id, a display name, a type definition, a map of metric values, child
 * relationships to other elements and a CTD entity built on demand. Subclasses differ mainly in
 * buildCtdEntity, which asks the shared static CtdBuilder for an entity of a specific CTD class,
 * so setCtdBuilder must run before any build. Construction links the element under its parents,
 * and the first parent becomes the primary parent. Metric writes go to the local map and, only if
 * the entity already exists, to the CTD entity too.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.types.CtdRelationshipType;
import com.brivedex.ids.ctd.ui.types.CtdTreeIconType;
import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.keys.MonitorKey;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricData;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;
import com.brivedex.probe.framework.devkit.util.CtdBuilder;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.probe.framework.genprobe.tools.InstanceCounter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Element {

    /**
     * One builder shared by all elements; until setCtdBuilder is called, every build fails through
     * checkCtdBuilderIsInitialized.
     */
    private static CtdBuilder ctdBuilder;

    public static void setCtdBuilder(CtdBuilder aCtdBuilder) {
        ctdBuilder = aCtdBuilder;
    }

    public static CtdBuilder getCtdBuilder() {
        return ctdBuilder;
    }
    private static final WeakHashMap<EntityId, WeakReference<Element>> allElements = new WeakHashMap<>();
    protected final ElementDef eleDef;
    protected final EntityId entityId;

    private Element parentEle = null;
    protected final String name;
    /**
     * Insertion-ordered, so metrics come back in the order they were first set or added; later
     * writes update the existing entry instead of replacing it.
     */
    private final Map<String, MetricData> propValues = new LinkedHashMap<>();
    protected CtdEntity ctdObject;
    /**
     * Created on the first relationship and reset to null by freeRelationships, so callers of
     * getChildRelationships must handle null.
     */
    private List<ChildParentRelationship> childRelationships = null;
    protected boolean isComponent = true;
    protected boolean isIPDevice = false;
    /**
     * Stored as given; the MetricDef and simple-name setters convert to MonitorKey strings first.
     */
    private String[] exclusionkey;
    private ElementCounter eleCounter = new ElementCounter();

    /**
     * Constructs and links the element, then adds it to the dataset; returns the constructed
     * element, not the result of addItem.
     */
    public static Element addInstance(IInventoryDataset ds, ElementDef itemDef, EntityId entityId, String nameLabel, Element... guiParent) throws NimException, InterruptedException {
        Element ele = new Element(itemDef, entityId, nameLabel, guiParent);
        ds.addItem(ele);
        return ele;
    }

    public Element(ElementDef itemDef, EntityId entityId, String nameLabel) {
        this(itemDef, entityId, nameLabel, new Element[]{});
    }

    public Element(ElementDef itemDef, EntityId entityId, String nameLabel, Element... parents) {
        this.entityId = entityId;
        this.eleDef = itemDef;
        this.name = nameLabel;

        if (parents == null || parents.length < 1) {
            return;
        }

        // The first parent is taken as the primary parent even if the loop below stops early;
        // addRelationship will not overwrite it because it is already set.
        this.parentEle = parents[0];

        for (Element parent : parents) {
            if (parent == null) {
                return; // remaining parents after a null entry are not linked
            }
            // Each non-null parent records a HAS_CHILD relationship labelled with the name; the
            // same parent passed twice gets two entries.
            parent.addChild(this, nameLabel);
        }
    }

    /**
     * @deprecated use Element(ElementDef, EntityId, String, Element...)
     */
    @Deprecated
    public Element(ElementDef itemDef, Element idParent, String idBaseStr, String nameLabel, Element... parents) {
        // Builds the id from the id parent and base string, so the id parent need not be one of
        // the relationship parents.
        this(itemDef, new EntityId(idParent, idBaseStr), nameLabel, parents);
    }

    /**
     * Shared precondition for every buildCtdEntity override: logs a warning and throws
     * NimException with code 1 when no builder is set.
     */
    protected void checkCtdBuilderIsInitialized() throws NimException {
        if (getCtdBuilder() == null) {
            String msg = "buildCtdEntity:  Cannot create object since CtdBuilder is not initialized";
            Log.warn(msg);
            throw new NimException(1, msg);
        }
    }

    /**
     * @deprecated Element extensions should now use #buildCtdEntity
     * @throws NimException
     */
    @Deprecated
    protected void buildCtdObject() throws NimException {
        buildCtdEntity(); // redirect to the current method
    }

    protected void buildCtdEntity() throws NimException {
        checkCtdBuilderIsInitialized();
        // The base build takes the CTD class name from the type definition, while the subclasses
        // shown hard-code theirs.
        ctdObject = getCtdBuilder().buildCtdElement(entityId.toString(), name, eleDef.getTypeName(), eleDef.getCtdClassName());

    }

    public ElementDef getElementDef() {
        return eleDef;
    }

    /**
     * @deprecated use getElementDef()
     */
    @Deprecated
    public ElementDef getItemDef() {
        return eleDef;
    }

    public boolean isComponent() {
        return isComponent;
    }

    public boolean isSource() {
        return isIPDevice();
    }

    public boolean isIPDevice() {
        return isIPDevice;
    }

    public Object getMetric(MetricDef prop) {
        return getMetric(prop.getKeyName());
    }

    /**
     * Get metric value by name.
     *
     * @param name String. Metric name.
     * @return Object. Metric value.
     */
    private Object getMetric(String name) {
        MetricData md = getMetricData(name);
        if (md != null) {
            return md.getVal();
        }
        return null;
    }

    public MetricData getMetricData(String name) {
        return propValues.get(name);
    }

    /**
     * Creates an entry with a null value when none exists, so the returned MetricData is already
     * in the map and can be filled later.
     */
    public MetricData getOrAddMetricData(String name) {
        MetricData md = getMetricData(name);
        if (md == null) {
            md = setMetricDataInMap(name, null);
        }
        return md;
    }

    public Element setMetric(final MetricDef metricDef, Object val) {
        setMetricValue(metricDef, val);
        return this;
    }

    private Object setMetricValue(final MetricDef metricDef, Object val) {
        // A missing definition only produces a warning; the value is still stored below either
        // way.
        try {
            // The manager is keyed by the monitor key, which the key name only holds for metrics
            // without a monitor definition.
            String monitorKey = metricDef.getMonitorDef() != null ? metricDef.getMonitorDef().getKey() : metricDef.getKeyName();
            MonitorDef md = GenProbeBase.getInstance().getGenMonitorDefsMgr().getMonitorDef(eleDef.getGenMonitorType(), monitorKey);
            if (md == null) {
                String msg = "HJF??? WARN: Monitor Definition for " + this.name + " does not exist for type " + eleDef.getTypeName();
                Log.warn(msg);
            }

        } catch (Exception ex) {
            // monitor definition lookup failures are ignored
        }
        // The CTD entity is updated only if already built; setting a metric does not trigger a
        // build, so values set before the build stay only in the map.
        if (getCtdEntity() != null){
            MonitorDefUtils.setMonitorValue(val, metricDef.getKeyName(), getCtdEntity());
        }
        setMetricDataInMap(metricDef.getKeyName(), val);

        return val;
    }

    /**
     * Updating an existing MetricData in place keeps references returned by getOrAddMetricData
     * valid.
     */
    private MetricData setMetricDataInMap(String propName, Object val) {
        MetricData md = propValues.get(propName);
        if (md == null) {
            md = new MetricData(val, null);
            propValues.put(propName, md);
        } else {
            md.setVal(val);
        }
        return md;
    }

    public String[] getExclusionkey() {
        return exclusionkey;
    }

    public void setExclusionkey(String[] exclusionkey) {
        this.exclusionkey = exclusionkey;
    }

    /**
     * Each metric becomes a MonitorKey string made from the element type, an empty middle part and
     * the metric key name; for example, type "Cluster" with metric "cpu" uses
     * MonitorKey("Cluster", "", "cpu").
     */
    public void setExclusionkey(MetricDef[] exclusionMetrics) {
        String[] exclusions = new String[exclusionMetrics.length];
        String eleType = getElementDef().getTypeName();
        for (int i = 0; i < exclusionMetrics.length; ++i) {
            String metricKeyName = exclusionMetrics[i].getKeyName();
            MonitorKey monKey = new MonitorKey(eleType, "", metricKeyName);
            exclusions[i] = monKey.toString();
        }
        this.setExclusionkey(exclusions);
    }

    /**
     * Same conversion as the MetricDef overload, but taking raw key names.
     */
    public void setExclusionkeyUsingSimpleMetricKeyNames(String[] exclusionMetricNames) {
        String[] exclusions = new String[exclusionMetricNames.length];
        String eleType = getElementDef().getTypeName();
        for (int i = 0; i < exclusionMetricNames.length; ++i) {
            MonitorKey monKey = new MonitorKey(eleType, "", exclusionMetricNames[i]);
            exclusions[i] = monKey.toString();
        }
        this.setExclusionkey(exclusions);
    }

    public MetricDef getMetricDef(String name) {
        return eleDef.getMetricDef(name);
    }

    public String getRelationship(String relationship) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Deprecated
    public String getParentIdStr() {
        // Returns the primary parent's id string, or null for an element with no parent.
        if (parentEle == null) {
            return null;
        }
        return parentEle.getId().toString();
    }

    public String getSource() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getConfigItemId() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getName() {
        return name;
    }

    public EntityId getId() {
        return entityId;
    }

    public CtdTreeIconType getIcon() {
        return eleDef.getIcon();
    }

    public String getFolderName() {
        return eleDef.getGroupFolderName();
    }

    public void setCtdEntity(CtdEntity ctdObj) {
        this.ctdObject = ctdObj;
    }

    public CtdEntity getCtdEntity() {
        return ctdObject;
    }

    /**
     * @deprecated use getOrBuildCtdEntity
     * @throws NimException
     */
    @Deprecated
    public CtdEntity getOrBuildCtdObject() throws NimException {
        return getOrBuildCtdEntity();
    }

    /**
     * Builds at most once; after a build the cached entity is returned, and a build that leaves
     * ctdObject null is tried again on the next call.
     */
    public CtdEntity getOrBuildCtdEntity() throws NimException {
        if (ctdObject == null) {
            buildCtdEntity();
        }
        return getCtdEntity();
    }

    /**
     * Returns the live map, so changes made by callers affect this element directly.
     */
    public Map<String, MetricData> getPropertyValues() {
        return propValues;
    }

    public List<ChildParentRelationship> getChildRelationships() {
        return childRelationships;
    }

    public void freeRelationships() {
        childRelationships = null;
    }

    public static class TypeDefinition {
    }

    public static class PropertyDefinitions {
    }

    public void addChild(Element item) {
        addRelationshipHasChildMember(item, item.getName());
    }

    public void addChild(Element item, String label) {
        addRelationshipHasChildMember(item, label);
    }

    @Deprecated // use addRelationship
    public void addRelationshipHasChildMember(Element item, String label) {
        addRelationship(item, label, CtdRelationshipType.HAS_CHILD);
    }

    /**
     * Synchronized so that concurrent adds cannot race on creating or appending to the
     * relationship list.
     */
    public synchronized void addRelationship(Element childItem, String label, CtdRelationshipType type) {
        if (getChildRelationships() == null) {
            childRelationships = new ArrayList<>();
        }
        getChildRelationships().add(new ChildParentRelationship(this, childItem, label, type));

        // Only the first HAS_CHILD parent becomes the child's primary parent; other relationship
        // types never set it.
        if (childItem.parentEle == null && type.equals(CtdRelationshipType.HAS_CHILD)) {
            childItem.parentEle = this;
        }
    }

    /**
     * Immutable record of one edge, held in the parent's list; the child keeps only its primary
     * parent reference.
     */
    public static class ChildParentRelationship {

        public final Element parentItem;
        public final Element childItem;
        public final String label;
        public final CtdRelationshipType type;

        public ChildParentRelationship(Element parent, Element child, String label, CtdRelationshipType type) {
            this.parentItem = parent;
            this.childItem = child;
            this.label = label;
            this.type = type;
        }
    }

    //////////////////////////// Static Utilities /////////////////////////////////

    /**
     * Prints out a message in the log file providing current and historical
     * element construction stats. Should note that finalize() is not promised
     * to be called at any specific time, but only after the object has been
     * garbage collected, so these stats can be misleading.
     */
    public static void logElementCounterOverview() {
        // Controlled by the "log_instance_counts" value in the "setup" section, default false;
        // configuration errors are logged at SEVERE instead of being thrown.
        try {
            NimConfig cfg = NimConfig.getInstance();
            boolean logInstanceCounts = cfg.getValueAsBoolean("setup", "log_instance_counts", false);
            if (logInstanceCounts) {
                ElementCounter.suggestGC();
                Log.info(ElementCounter.getOverviewString());
            }
        } catch (NimException ex) {
            Logger.getLogger(Element.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static class ElementCounter extends InstanceCounter {

        /**
         * Formats the inherited new and finalize counters and the open count from InstanceCounter
         * into one log line.
         */
        public static String getOverviewString() {
            return String.format("PERF: InstanceCounter - Elements:    new=%s   finalize=%s   open=%s",
                    newCounter, finalizeCounter, getOpenCount());
        }
    }
}
