/*
 * Builds and refreshes the inventory graph for one monitored resource on each inventory
 * collection. update() asks the probe singleton, when it implements IProbeInventoryCollection, for
 * a dataset of Elements. It adds each element as a graph node through addItem and addNode,
 * attaches metric values, then links parents and children in a second pass. Finally it deletes
 * nodes from the previous cycle that were not added again. allNodes is replaced on every update
 * and filled by addNode and addResourceDetails. resource and resourceVertId are set during update
 * and read by addObjectDetails and addCtdFolder, so those depend on an update being under way.
 */
package com.brivedex.probe.framework.genprobe.sdk;

import com.brivedex.cms.common.cms;
import com.brivedex.ids.ctd.base.CtdElement;
import com.brivedex.ids.ctd.base.CtdEntity;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.types.CtdRelationshipType;
import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.ids.ctd.ui.CtdDisplayAttributes;
import com.brivedex.ids.ctd.ui.types.CtdTreeIconType;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimInfo;
import com.brivedex.pf.common.Preconditions;
import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.cfg.AbstractResourceAdaptor;
import com.brivedex.probe.common.cms.cfg.MonitorDef;
import com.brivedex.probe.common.cms.collector.Node;
import com.brivedex.probe.common.ctd.AbstractInventory;
import com.brivedex.probe.common.ctd.ProfileHelper;
import com.brivedex.probe.framework.devkit.InventoryDataset;
import com.brivedex.probe.framework.devkit.configuration.ResourceConfig;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.interfaces.IProbeInventoryCollection;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.IPDeviceElement;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricData;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorDefsMgr;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.vm.common.PerfLog;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang.StringUtils;

public class GenInventory extends AbstractInventory<GenMonitorType> {

    /**
     * Set at the start of each update; addObjectDetails reads its IP address, so it relies on this
     * having been assigned first.
     */
    protected AbstractResourceAdaptor resource = null;
    /**
     * Id of the resource vertex, set by addNode when it handles a ResourceConfig; addCtdFolder
     * uses it as the folder's parent, so it stays null until such an item has been added.
     */
    protected String resourceVertId = null;
    /**
     * Node uuid to Node for the current update only; update swaps in a fresh map each cycle and
     * diffs it against the old one to find stale nodes.
     */
    private ConcurrentMap<String, Node<GenMonitorType>> allNodes = new ConcurrentHashMap<String, Node<GenMonitorType>>();
    private final GenSession genSession;

    /**
     * Dataset from the previous update: handed back to the probe with the next request, and its
     * elements' relationships are freed once the new dataset has been processed.
     */
    private IInventoryDataset lastInventoryDataset = null;
    private int counter;

    public GenInventory(GraphHelper graph, GenSession session) {
        // Uses the profile helper of the probe singleton, so that singleton must exist before this
        // constructor runs.
        this(graph, session, GenProbeBase.getInstance().getProfileHelper());
    }

    public GenInventory(GraphHelper graph, GenSession session,
            ProfileHelper probeProfileHelper) {
        super(graph, probeProfileHelper);
        // Stores the session's monitor definitions manager, which the metric lookups in update and
        // addNode later read.
        setMonDefMgr(session.getMonitorDefsMgr());
        this.genSession = session;
    }

    /**
     * Initializes the inventory of a resource at the resource's inventory
     * collection stage.
     * 
     * @param resource
     *            The resource whose inventory is to created or updated.
     */
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void update(AbstractResourceAdaptor resource) throws NimException,
            InterruptedException {

    	Element.logElementCounterOverview();
    	counter++;
        Preconditions.checkNotNull(resource, "Cannot update inventory for a null resource adaptor");
        Log.info("GenInventory.update() for resource: " + resource.getName());

        // Begin resource inventory collection.
        final PerfLog.Timer updateTimer = PerfLog.startTimer(String.format(NimInfo.getInstance().getProbeName() + " inventory update for %s", resource.getName()));
        // Called before the try block, so an interrupt here propagates directly rather than
        // through handleInventoryUpdateException.
        handleInterrupt();
        this.resource = resource;
        // The old map is kept so that, once the dataset is processed, any node not re-added this
        // cycle can be found and removed.
        ConcurrentMap<String, Node<GenMonitorType>> prevAllNodes = allNodes;
        allNodes = new ConcurrentHashMap<String, Node<GenMonitorType>>();
        try {
            // When the probe does not implement IProbeInventoryCollection, the update only resets
            // allNodes and adds or removes nothing.
            if (GenProbeBase.getInstance() instanceof IProbeInventoryCollection) {
            	ResourceConfig res =  genSession.itemResourceProfile;
            	IInventoryDataset ds = ((IProbeInventoryCollection)GenProbeBase.getInstance()).getUpdatedInventory(res, lastInventoryDataset);
            	try {
                    // Defaults keep the passes below working: a null dataset becomes one built
                    // from the resource profile.
                    if(ds == null){
                    	ds = new InventoryDataset(genSession.itemResourceProfile);
                    }
                    // An empty item list still yields at least the resource profile item, so the
                    // resource vertex is always created.
                    if(ds.getItemsList().isEmpty()){
                    	ds.addItem(genSession.itemResourceProfile);
                    }
                    // An end time of zero is treated as unset and replaced by the current time.
                    if(ds.getEndTime() == 0){
                    	ds.setEndTime(System.currentTimeMillis());
                    }
                    // Records the dataset's delta time as ResourceResponseTime on the profile
                    // before any item is added.
                    setResourceResponseTimeAndStatus(res, ds);
                	
                    // First pass: each item is added to the graph before its metrics, so its
                    // CtdEntity exists. Relationships wait for the second pass because a child's
                    // entity may not exist yet when its parent is processed.
                    for(Element item : ds.getItemsList()) {
                    	Log.debug("Using InventoryDataset -Adding: "+item.getName()+"  "+item.getItemDef().getGenMonitorType() +  "   "+item.getId().toString());
	            		addItem(genSession.itemResourceProfile,item);

	            		CtdEntity ctdEntity = item.getCtdEntity();
		
	            		// 1. set id_excludes on object - from item.getExclusionKey() (an array)
	            		if (item.getExclusionkey() != null && item.getExclusionkey().length > 0)
                    		ctdEntity.setDefinitionExcludes(item.getExclusionkey());
	            		
	            		// 2. set metrics
	            		addElementMetrics(ctdEntity, item.getPropertyValues(), mDefsMgr.getMonitorDefs(item.getItemDef().getGenMonitorType()));
	            		
	            		// 3. set relationships - these are done in 2nd pass since all elements are created in first pass.
                    }
                    
                    // 2nd pass ( see above)
                    for(Element item : ds.getItemsList()) {
                    	// Second pass: every entity from the first pass is in place. A
                    	// relationship type other than HAS_CHILD or IS_COMPOSED_OF throws, which
                    	// the outer catch turns into a NimException.
                    	if (item.getChildRelationships() != null) {
                    		CtdObject parent = item.getCtdEntity();
                    		for(Element.ChildParentRelationship childRel : item.getChildRelationships()) {
                    			CtdObject child = childRel.childItem.getCtdEntity();
                    			if (childRel.type == CtdRelationshipType.HAS_CHILD) {
                    				addHasChildRelationship(parent,child);
                    			}
                    			else if (childRel.type == CtdRelationshipType.IS_COMPOSED_OF) {
                    				addIsComposedOfRelationship(parent, child);
                    			} else {
                    				throw new RuntimeException("Need to add relationship support for: " + childRel.type);
                    			}
                    		}
                    	}
                    }
            	} finally { // free the relationships held by the previous dataset
            		if (lastInventoryDataset != null) {
            			for(Element ele:lastInventoryDataset.getItemsList()) {
            				ele.freeRelationships();
            			}
            		}
            		lastInventoryDataset = ds;
            	}
            	
            	// prevNodes is a view of the old map's values, so removeAll removes from the old
            	// map every node that is also present in the new map, by Node equality. That
            	// leaves only the stale ones.
            	Collection<Node<GenMonitorType>> prevNodes = prevAllNodes.values();
            	prevNodes.removeAll(allNodes.values());
            	Log.trace("Removing Nodes: " + prevNodes.size());
            	for(Node<GenMonitorType> node:prevNodes) {
            		// Each failed removal is logged and skipped so one bad node does not stop the
            		// rest.
            		try {
            			Log.debug("Removing Node: " + node.getUuid());
	            		removeObject(node.getUuid());
            		} catch (Exception ex) {
            			Log.debug("GenInventory: removeObject failed: " + ex.getMessage());
            		}
            	}
            }

        } catch (Exception e) {
            // Reached on any failure in the passes above; in that case stale-node removal is
            // skipped and allNodes holds only what was added before the failure.
            handleInventoryUpdateException("Inventory update failed for " + resource.getId(), e);
        } finally {
            // Closes the timer on every exit path, including failures.
            updateTimer.done();
        }
    }

    /**
     * InterruptedException is rethrown unchanged so cancellation stays visible to callers; every
     * other exception is wrapped in a NimException carrying the message and cause.
     */
    protected void handleInventoryUpdateException(String msg, Exception e)
            throws InterruptedException, NimException {
        if (e instanceof InterruptedException) {
            throw (InterruptedException) e;
        } else {
            throw new NimException(1, msg, e);
        }
    }

    public CtdObject addCtdFolder(String folderId) throws NimException,
            InterruptedException {
        // Always named "Components" and placed under resourceVertId; addNode returns folders
        // without registering them in allNodes.
        CtdObject folder = addNode(GenMonitorType.FOLDER, "Components",
        		folderId, resourceVertId, null);
        return folder;
    }

    protected void setResourceResponseTimeAndStatus(ResourceConfig res,
            IInventoryDataset ds) throws NimException {
        try {
            // The response time is set only when the profile defines a ResourceResponseTime
            // metric. Any failure is logged and swallowed, so this never aborts the update.
            MetricDef responseTimeMetricDef = res.getMetricDef("ResourceResponseTime");
            if(responseTimeMetricDef != null)
            	res.setMetric(responseTimeMetricDef, ds.getDeltaTime());

        } catch (Exception ex) {
            Log.error("Failure in setResourceResponseTimeAndStatus: " + res.getName(), ex);
        }
    }

    /**
     * Streamlined (only custom attrs) version of resource details.
     * 
     * @param resourceVert
     * @throws NimException
     */
    protected void addResourceDetails(CtdEntity resourceVert)
            throws NimException {
        Preconditions.checkNotNull(resourceVert, "Cannot add resource details without an id for the resource");
        // The vertex must already carry a non-empty "name" property, because addObjectDetails
        // rejects an empty name.
        String name = resourceVert.getCustomPropertyAsString("name");
        addObjectDetails(GenMonitorType.RESOURCE, name, resourceVert);
        Node<GenMonitorType> node = GenNodeFactory.create(resourceVert,
                GenMonitorType.RESOURCE, graph);
        // Registers the resource node so the next update does not treat it as stale.
        allNodes.put(node.getUuid(), node);
    }

    /**
     * Adds monitor definitions without values for the active value and event
     * metrics.
     * 
     * @param ctdObject
     * @param monitorDefs
     * @throws InterruptedException
     */
    protected void addValuelessElementMetrics(CtdObject ctdObject,
            List<MonitorDef<GenMonitorType>> monitorDefs)
                    throws InterruptedException {
        Preconditions.checkNotNull(ctdObject, "Cannot add metrics to a null vertex");
        Preconditions.checkNotNull(monitorDefs, "Cannot add metrics for a null list of monitor definitions");

        for (MonitorDef<GenMonitorType> mDef : monitorDefs) {
            handleInterrupt();
            // Only active definitions whose type is exactly "value" or "event" are registered; the
            // comparison is case-sensitive. Each gets a null value, which addElementMetrics fills
            // later.
            if (mDef.isActive() && (mDef.getMonitorType().equals("value") || mDef.getMonitorType().equals("event"))) {
                try {
                	addMonitorDefinition(ctdObject.getId(), (Object) null, mDef);
                } catch (Exception e) {
                    // We don't want to abort the element parse just because of one blip.
                    String msg = String.format(
                            "Unexpected error while adding metric '%s' on entity '%s'",
                            mDef.getKey(),
                            ctdObject.getCustomPropertyAsString("name"));
                    // A failure on one definition goes to handleInventoryException instead of
                    // ending the loop here.
                    handleInventoryException(msg, e);
                }
            }
        }
    } 

    public Map<String, Node<GenMonitorType>> getNodeMap() {
        // Returns the live map, not a copy; update replaces it each cycle, so a caller holding
        // this reference keeps the previous cycle's map.
        return allNodes;
    }

    /**
     * Centralized method to add details for every node in the inventory tree.
     * 
     * @param elmType
     * @param name
     * @param vertex
     */
    @Override
    public void addObjectDetails(GenMonitorType elmType, String name,
            CtdObject vertex) {
        Preconditions.checkNotNull(elmType, "Cannot add object details for null element type");
        Preconditions.checkNotNullOrEmpty(name, "Cannot add object details without an element name");
        Preconditions.checkNotNull(vertex, "Cannot add object details to a null object vertex");
        // Both classifications carry the same type name; any earlier "name" is overwritten, so the
        // last caller's name wins.
        vertex.setCustomProperty("probeClassification", elmType.toString());
        vertex.setCustomProperty("UiClassification", elmType.toString());
        vertex.setCustomProperty("name", name);
        // The source name is derived from the vertex, the graph and the current resource's IP
        // address.
        String sourceName = GenNodeFactory.calcSourceName(vertex, resource.getIpAddr(), graph);
        vertex.setCustomProperty("source", sourceName);
        String baseMonitorName = GenNodeFactory.calcBaseMonitorName(vertex, graph);
        // base_monitor_name is written only when a non-empty value can be derived. The CI name and
        // target path are written unconditionally.
        if (!StringUtils.isEmpty(baseMonitorName)) {
            vertex.setCustomProperty("base_monitor_name", baseMonitorName);
        }

        String ciName = GenNodeFactory.calcCiName(vertex, graph);
        vertex.setCustomProperty("ConfigItemName", ciName);
        String baseTargetPath = GenNodeFactory.calcBaseTargetPath(vertex, graph);
        vertex.setCustomProperty("base_target_path", baseTargetPath);
    }

    public Element addItem(ResourceConfig resConfig, Element item)
            throws NimException, InterruptedException {

    	
        GenMonitorType type = item.getItemDef().getGenMonitorType();

        // The parent id stays null for a root element, which addNode passes on to folder and graph
        // creation.
        String parentId = null;
        if (item.getId().getParentID() != null) {
        	parentId = item.getParentIdStr();
        }
        
        // The element's ID string becomes the graph id. The resulting entity, which may be null,
        // is stored on the element so that update's metric and relationship passes can reach it.
        CtdEntity ctdEntity = addNode(type, item.getName(), item.getId().toString(), parentId, item);
        item.setCtdEntity(ctdEntity); // provide the ctdEntity back to the Element
        return item;
    }

    private CtdEntity addNode(GenMonitorType type, String name, String id, String parentId, Element relatedElement) throws NimException, InterruptedException {

    	Log.debug(String.format("START addNode: %s   %s   %s   %s", type, name, id, parentId));
    	
        CtdEntity ctdEntity = null;
        CtdTreeIconType ctdIcon = CtdTreeIconType.NO_ICON;
        // With a null type nothing is added and null is returned.
        if (type == null) { 
            Log.warn("Warning: unexpected types!");
        } else {
            handleInterrupt();
            // Folders are created or reused by id and returned early. They get no object details,
            // metrics or Node entry, so update never removes them as stale. Only a folder named
            // exactly "VMs" gets an explicit icon (VM_POOL); other folders keep the graph default.
            if (type == GenMonitorType.FOLDER) {
                ctdEntity = graph.checkAddFolder(id, parentId, name, name);
                Log.debug(String.format("Folder CtdObj Id=%s   LocalId=%s", ctdEntity.getId().toString(), graph.getLocalId(ctdEntity.getId().toString())));
                if (name.contentEquals("VMs"))
                    ctdIcon = CtdTreeIconType.VM_POOL;
                if (ctdIcon != CtdTreeIconType.NO_ICON) {
                    CtdDisplayAttributes dsDisplayAttr = graph.getDisplayAttribute(ctdEntity);
                    dsDisplayAttr.setTreeIcon(ctdIcon);
                }
            } else {
                // Check if relatedElement is a ResourceConfig:
                if (relatedElement instanceof ResourceConfig) {
                    ResourceConfig resProfileItem = (ResourceConfig) relatedElement;
                	CtdEntity resEle;
                	if(GraphHelper.isLocalProbeFlag()){
                		resEle = getProfileHelper().addLocalResourceToGraph(resProfileItem.getResourceAdaptor().getResource(),  graph);
                	} else {
                        CtdComputerSystem targetResource = addResourceToGraph(resProfileItem.getResourceAdaptor().getResource());
                        targetResource.setPrimaryRole(resProfileItem.primaryRole); 
                        resEle = targetResource; 
                	}
                    resourceVertId = resEle.getId();
                    addResourceDetails(resEle);
                    ctdEntity = resEle;
                } else {
                    // Add an ID parent for any object that is itself a host within the structure
                    if (type.getName().equals("HOST") || type.getName().equals("ComputerSystem")) {
                    	boolean isIPDeviceElement = (relatedElement instanceof IPDeviceElement);
                        if( ! isIPDeviceElement) {
                             ctdEntity = addHost(type, name, id, parentId);
                        }
                    } 
                }
                ctdIcon = getIcon(type, relatedElement);

                // if ctdEntity was defined above, don't add the element!
                // here we actually add most "elements"
                if( ctdEntity == null){
                     if (relatedElement != null) {
                    	 // If not, try to get/build from subclass as before
                    	 ctdEntity = relatedElement.getOrBuildCtdEntity();
                    }
                    
                    
                    // NOTE ctdEntity can be null as it was built from relatedElement
                    // We had tested above that it's null but subclass build could add it!
                    if (ctdEntity != null) {
                        CtdEntity addedEntity = addElementToGraph(ctdEntity, type, parentId);
                        // If the graph hands back a different instance, that instance is adopted
                        // and pushed back into the element so both refer to the graph's copy.
                        if (ctdEntity != addedEntity) {
                        	Log.error("ERROR: GenInventory.addNode: should be the same CtdEntity after addElementToGraph!!!");
                        	ctdEntity = addedEntity;
                        	relatedElement.setCtdEntity(ctdEntity);
                        }
                    }
                }
                
                if (ctdEntity != null) {
                    // Links by ids; failures are swallowed, for example when the link already
                    // exists.
                    addHasChildRelationship(parentId, id);
                            
                    addObjectDetails(type, name, ctdEntity);

                    // The computed icon, even NO_ICON, replaces the graph's display attribute only
                    // when display defaults are turned off.
                    if( ! GenProbeBase.useDisplayAttributeDefaults) {
                        CtdDisplayAttributes dsDisplayAttr = graph.getDisplayAttribute(ctdEntity);
                        dsDisplayAttr.setTreeIcon(ctdIcon);
                    }

                    // Add all value only metrics, without values yet.
                    addValuelessElementMetrics(ctdEntity, getMonDefMgr().getMonitorDefs(type));
                    Node<GenMonitorType> node = GenNodeFactory.create(ctdEntity, type, relatedElement, graph);
                    allNodes.put(node.getUuid(), node);
                }
            }
        }
        Log.debug(String.format("DONE  addNode: %s   %s   %s   %s  | %s   %s", type, name, id, parentId,
                ctdEntity == null ? null : ctdEntity.getCtdType(), ctdEntity == null ? null : ctdEntity.getId()));
        
        return ctdEntity;
    }

    protected CtdElement addElementToGraph(CtdEntity entity,
            GenMonitorType elmType, String parentId) throws NimException {
        // The entity must be a CtdElement for this cast. The graph may return an existing element,
        // which addNode then adopts.
        CtdElement ctdObject = getGraph().checkAddElement(
        		(CtdElement) entity, elmType.toString(),
                parentId);
        // Uses the entity's label as the name; addNode later calls addObjectDetails again with its
        // own name, which overwrites this one.
        addObjectDetails(elmType, entity.getLabel(), ctdObject);
        return ctdObject;
    }

    private CtdEntity addHost(GenMonitorType type, String name, String id,
            String parentId) throws InterruptedException, NimException {
        // An object already in the graph under this id is reused unchanged, with no DNS name or
        // role set, and it must be a CtdComputerSystem.
        CtdComputerSystem ctdObject = (CtdComputerSystem) graph.getCtdObject(id);
        if(ctdObject == null) {
            // A new host uses its name as the DNS name and gets the VirtualMachineHost role.
            ctdObject = graph.addCompSys(id,name,type.toString(), parentId);
            ctdObject.setCustomProperty("dns_name", name);
            ctdObject.setPrimaryDnsName(name);
            String role = cms.eElementRole.VirtualMachineHost.toString();
            ctdObject.setPrimaryRole(role);
        }

        return ctdObject;
    }


    private void addElementMetrics(CtdObject ctdObject, Map<String, MetricData> propertyValues,List<MonitorDef<GenMonitorType>> monitorDefs) throws InterruptedException {
        Preconditions.checkNotNull(ctdObject, "Cannot add metrics to a null vertex");
        Preconditions.checkNotNull(monitorDefs, "Cannot add metrics for a null list of monitor definitions");

        // Inactive definitions are skipped entirely. Active non-"value" definitions are still
        // registered, with a null value.
        for (MonitorDef<GenMonitorType> mDef : monitorDefs) {
            handleInterrupt();
            if (!mDef.isActive()){
            	continue;
            }
            try {
            	Object val = null;
            	if ("value".equalsIgnoreCase(mDef.getMonitorType())) {
            		// Element.setMetric stores values under the metric's variable name.
            		String attributeName = GenMonitorDefsMgr.makeVariableName(mDef.getKey());
            		MetricData md = propertyValues.get(attributeName);
                	
            		Object objVal = null;
            		if(md != null){
            			objVal = md.getVal();
            		}
            		
            		// Numbers and Booleans pass through unchanged. Strings that Utils reads as
            		// true or false become Booleans, and other strings pass through. Any other
            		// object becomes its toString().
            		if(objVal != null){
            			if(objVal instanceof Number){
            				val = objVal; 
	            		}
	            		else if(objVal instanceof String){
	            			if(Utils.isTrue((String)objVal) || Utils.isFalse((String)objVal)){
	                			val = Utils.toBoolean(objVal, true);
	                		}
	                		else{
	                			val = objVal;
	                		}
	            		}
	            		else if (objVal instanceof Enum) {
	            			// An enum is mapped by its constant name through the definition's
	            			// conversion map; for a constant named UP the stored value is
	            			// conversionMap.get("UP"), or null if the map has no entry.
	            			val = mDef.getConversionMap().get(((Enum<?>)objVal).name());
	            		}
	                	else if(objVal instanceof Boolean){
	                		val = objVal;
	                	}
	                	else {
	                		val = objVal.toString();
	                	}
            		}
            	}
                
                addMetricValueAndMonitorDefinition(ctdObject.getId(), val,
                        mDef);
            } catch (Exception e) {
                // We don't want to abort the element parse just because of one blip.
                String msg = String.format(
                        "Unexpected error while extracting data for metric '%s' on entity '%s'",
                        mDef.getKey(),
                        ctdObject.getCustomPropertyAsString("name"));
                // Errors are reported per definition so the remaining metrics of the element are
                // still processed.
                handleInventoryException(msg, e);
            }
        }
    }

    /**
     * These helpers swallow every exception from the graph, not only duplicate-link errors, so a
     * failed link goes unreported.
     */
    private void addHasChildRelationship(CtdObject parent, CtdObject child) {
    	try {
    		graph.checkAddHasChildRelationship(parent, child);
    	} catch (Exception ex) { } // if already there do nothing
    }
    private void addHasChildRelationship(String parentId, String childId) {
    	try {
    		graph.checkAddHasChildRelationship(parentId, childId);
    	} catch (Exception ex) { } // if already there do nothing
    }
    private void addIsComposedOfRelationship(CtdObject parent, CtdObject child) {
    	try {
    		graph.checkAddComposedOfRelationship(parent.getId(), child.getId());
    	} catch (Exception ex) { } // if already there do nothing
    }
    private void addIsComposedOfRelationship(String parentId, String childId) {
    	try {
    		graph.checkAddComposedOfRelationship(parentId, childId);
    	} catch (Exception ex) { } // if already there do nothing
    }
        
    private CtdTreeIconType getIcon(GenMonitorType type, Element relatedElement) {
        CtdTreeIconType ctdIcon = CtdTreeIconType.NO_ICON;
        // An icon set on the element itself wins; only when it is NO_ICON is the icon chosen from
        // the type.
        if((relatedElement != null) && (relatedElement.getIcon() != CtdTreeIconType.NO_ICON)) { // relatedElement is the authority for the icon if it sets it:
        	ctdIcon = relatedElement.getIcon(); 
        } else { // otherwise base it on the type:
	        // The type must be non-null here; addNode calls this only after its null check.
	        // Example: VM_NIC maps to INTERFACE and RESOURCE keeps NO_ICON.
	        switch (type) {
		        case RESOURCE:
		            break;
		        case HOST:
		    	case ComputerSystem:
		            ctdIcon = CtdTreeIconType.SERVER;
		            break;
		        case VM:
		            ctdIcon = CtdTreeIconType.VM_ACTIVE;
		            break;
		        case STORAGE_POD:
		    	case DATASTORE:
		            ctdIcon = CtdTreeIconType.DATASTORE;
		            break;
		        case HOST_MEMORY:
		    	case VM_MEMORY:
		            ctdIcon = CtdTreeIconType.MEMORY;
		            break;
		        case VM_DISK:
		    	case HOST_DISK:
		    	case VIRTUAL_DISK: // use same one as VM_DISK
		            ctdIcon = CtdTreeIconType.HARDDISK;
		            break;
		        case DATACENTER:
		            ctdIcon = CtdTreeIconType.DATACENTER;
		            break;
		        case NETWORK:
		            ctdIcon = CtdTreeIconType.NETWORK;
		            break;
		    	case HOST_NIC:
		    	case VM_NIC:
		            ctdIcon = CtdTreeIconType.INTERFACE;
		            break;
		        case HOST_CPU:
		        case HOST_RES_CPU:
		        case HOST_CPU_AGGREGATE:
		    	case VM_CPU:
		    	case VM_RES_CPU:
		    	case VM_CPU_AGGREGATE:
		            ctdIcon = CtdTreeIconType.CPU;
		            break;
		        default:
		        	// Types without a case are matched by name: StorageVolume gets HARDDISK, and
		        	// every other name, including StorageFile and StorageDirectory, ends with
		        	// NO_ICON.
		        	if (type.getName().equals("StorageFile")) {
		        		ctdIcon = CtdTreeIconType.NO_ICON; 
		        	}
		        	else if (type.getName().equals("StorageVolume")) {
		        		ctdIcon = CtdTreeIconType.HARDDISK;
		        	}
		        	else if (type.getName().equals("StorageDirectory")) {
		        		ctdIcon = CtdTreeIconType.NO_ICON;
		        	}
		            break;
	        }
        }
        return ctdIcon;
    }

}
