package com.brivedex.probe.framework.genprobe.sdk;

import com.brivedex.ids.ctd.base.CtdElement;
import com.brivedex.ids.ctd.base.CtdObject;
import com.brivedex.ids.ctd.base.CtdProfile;
import com.brivedex.ids.ctd.extension.CtdIPDevice;
import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.ctd.MonitorDefUtils;
import com.brivedex.pf.common.graph.GraphHelper;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.common.cms.collector.Node;
import com.brivedex.probe.common.ctd.NodeFactoryUtility;
import com.brivedex.probe.framework.genprobe.GenProbeBase;
import com.brivedex.probe.framework.genprobe.cfg.GenMonitorType;
import com.brivedex.vm.common.GlobalSetupSettings;

import java.util.List;

/**
 * Static class that provides methods to generate a Node given types and extra information.
 */
public class GenNodeFactory {

    /**
     * Property key under which the four-argument create stores the managed entity object on the
     * node.
     */
    public static final String MANAGED_ENTITY_KEY = "me";
    /**
     * These setup flags are read once, when the class is initialized. Later changes to the setup
     * are not seen by this class.
     */
    private static boolean useGuestNameForSource = Utils.isTrue(Utils.getConfigSetupProp("use_guest_name_for_source"));
    private static boolean useUuidPrefixedSource = Utils.isTrue(Utils.getConfigSetupProp("uuid_prefixed_source"));
    private static boolean useInstanceUuid = Utils.isTrue(Utils.getConfigSetupProp("use_instance_uuid"));
    /**
     * When true, IP devices and elements use an IP address from getIpAddr as their source instead
     * of a name.
     */
    private static boolean sourceIsIp = false; // Use either the resource name or the IP as source
    private static boolean hasMultiTenantPathSource = GlobalSetupSettings.hasMultiTenantPathSource();
    private static boolean hasMultiTenantPathTarget = GlobalSetupSettings.hasMultiTenantPathTarget();


    /**
     * Creates a Node of type mType for given CtdObject
     *
     * @param vertex                CtdObject containing required data to build Node
     * @param mType                 MonitoringType that applies to given vertex
     * @param graph                 MonitoringGraph to build node from
     * @param <E>                   type of Node
     * @return                      completed Node of type mType
     */
    public static <E extends Enum<E>> Node<E> create(CtdObject vertex, E mType, GraphHelper graph) {
        // The node id is the graph-local form of the vertex id, not the raw vertex id.
        String vertId = graph.getLocalId(vertex.getId());
        Node<E> node = new Node<E>(vertId, mType);
        node.setName( calcNodeName(vertex) );
        // Source, base monitor name, CI name and base target path are copied from custom
        // properties already on the vertex, not computed here. The node carries whatever those
        // properties hold.
        node.setSource( vertex.getCustomPropertyAsString("source"));
        node.setBaseMonitorName(vertex.getCustomPropertyAsString("base_monitor_name"));
        node.setCiName(vertex.getCustomPropertyAsString("ConfigItemName"));
        node.setBaseTargetPath(vertex.getCustomPropertyAsString("base_target_path"));
        return node;
    }

    /**
     * Same as the three-argument create, plus the managed entity stored under MANAGED_ENTITY_KEY.
     */
    public static Node<GenMonitorType> create(CtdObject ctdObject, GenMonitorType type, Object managedEntityObj,
            GraphHelper graph) {
        Node<GenMonitorType> node = create(ctdObject, type, graph);
        node.setProperty(MANAGED_ENTITY_KEY, managedEntityObj);
        return node;
    }

    /**
     * Will calculate the base_target_path for this vertex. The result is either empty or ends with '/'.
     *
     * @param vertex The graph vertex to calculate
     * @return The target path for given vertex
     */
    public static String calcBaseTargetPath(CtdObject vertex, GraphHelper graph) {
        // The classification string selects the enum that drives both the multi-tenant checks and
        // the switch below.
        String type = vertex.getCustomPropertyAsString("probeClassification");
        GenMonitorType enumType = GenMonitorType.getEnum(type);

        String baseTargetPath;
        // The multi-tenant checks come before the instanceof checks, so a VM IP device gets a
        // tenant path here rather than the empty one below. The result ends with "::", e.g. "<dc
        // path>::vm1::".
        if (hasMultiTenantPathTarget && enumType == GenMonitorType.VM) {
            baseTargetPath = getTargetPathToDataCenter(vertex, true, graph) + "::";
        } else if ( hasMultiTenantPathTarget && (typeIsVmMetricContainer(enumType) || typeIsHostMetricContainer(enumType)) ) {
            // Metric containers take the path of their nearest IP device parent, then add their
            // own name and '/', e.g. "<dc path>::vm1::cpu0/".
            CtdObject parentVm = graph.findFirstParentIpDevice(vertex.getId());
            baseTargetPath = getTargetPathToDataCenter(parentVm, true, graph) + "::";
            String vertName = vertex.getCustomPropertyAsString("name");
            baseTargetPath += vertName + "/";
        } else if (vertex instanceof CtdIPDevice) {
            baseTargetPath = "";
        } else if (vertex instanceof CtdProfile && GraphHelper.isLocalProbeFlag()) {
            baseTargetPath = "";
        } else if (vertex instanceof CtdElement) {
            String name = vertex.getCustomPropertyAsString("name");
            boolean includeFolders = false;

            switch (enumType) {
                case DATACENTER:
                    return name + "/";

                // Single-level targets are just the entity's own name plus '/', with no parent
                // path.
                case HOST_CPU_STATUS_INFO:
                case HOST_VIRTUAL_SWITCH:
                case HOST_NUMERIC_SENSOR_INFO:
                case HOST_MEMORY_STATUS_INFO:
                case HOST_SERVICE:
                case VM_GUEST_DISK:
                    baseTargetPath = name + "/";
                    return baseTargetPath;

                // Aggregate and summary containers get an empty target. GenSession then uses the
                // monitor or metric name as the QoS target.
                case HOST_CLUSTER_SERVICES:
                case HOST_POWER:
                case HOST_SYSTEM:
                case HOST_MEMORY:
                case HOST_RES_CPU:
                case HOST_NIC_AGGREGATE:
                case HOST_DISK_AGGREGATE:
                case HOST_CPU_AGGREGATE:
                case VM_POWER:
                case VM_SYSTEM:
                case VM_MEMORY:
                case VM_RES_CPU:
                case VM_NIC_AGGREGATE:
                case VM_DISK_AGGREGATE:
                case VM_CPU_AGGREGATE:
                case VIRTUAL_DISK_AGGREGATE:
                    baseTargetPath = "";
                    return baseTargetPath;

                // These types never include folders, because includeFolders is still false here.
                case VIRTUAL_DISK:
                case VM_DISK:
                    List<String> tpath = getChildEntityPath(vertex.getId(), enumType, includeFolders, graph);
                    tpath.add(name);
                    if (typeIsHostMetricContainer(enumType) || typeIsVmMetricContainer(enumType)) {
                        // Drops the first element of the parent path. E.g. ["A","B"] plus "disk0"
                        // becomes ["B","disk0"].
                        tpath.remove(0);
                    }
                    baseTargetPath = NodeFactoryUtility.listToSlashPath(tpath) + "/";
                    return baseTargetPath;

                case DATASTORE:
                    // Only DATASTORE honors ds_target_include_folders. It is read on every call,
                    // unlike the class-level flags.
                    includeFolders = Utils.isTrue(Utils.getConfigSetupProp("ds_target_include_folders"));
                    // Intentional fall through to the default path calculation
                default:
                    // Reached by DATASTORE and by every type not listed above, including other
                    // metric containers such as HOST_DISK or VM_NIC. Those also lose the first
                    // path element.
                    List<String> path = getChildEntityPath(vertex.getId(), enumType, includeFolders, graph);
                    path.add(name);
                    if (typeIsHostMetricContainer(enumType) || typeIsVmMetricContainer(enumType)) {
                        path.remove(0);
                    }
                    baseTargetPath = NodeFactoryUtility.listToSlashPath(path)+ "/";
                    break;
            }
        } else {
            // An unknown vertex class is logged and gets an empty target path.
            String errMsg = String.format("Unexpected type '%s' for node '%s', default to using empty string " +
                    "for base target path", vertex.getClass().getName(), vertex.getId());
            Log.error(errMsg);
            baseTargetPath = "";
        }
        return baseTargetPath;
    }

    /**
     * Calculates the Common Inventory(CI) name for the Configuration Item that this Node is part of.
     *
     * For example, if this vertex is a Host and the probe has DC > CL > Host
     *     and the host name is X, then the CI name would be, DC.CL.X and
     *     this method would return, DC.CL.X
     *
     * @return The CI name
     */
    public static String calcCiName(CtdObject vertex, GraphHelper graph) {
        // The CI name is the base monitor name with at most one trailing '/' removed. E.g.
        // "h1.HostVirtualSwitch/vs0/" becomes "h1.HostVirtualSwitch/vs0". Dotted default names
        // have no trailing '/' and come back unchanged.
        String baseMonName = calcBaseMonitorName(vertex, graph);

        //  Drop the trailing '/'.
        if ( baseMonName.charAt(baseMonName.length()-1) == '/') {
            baseMonName = baseMonName.substring(0, baseMonName.length()-1);
        }

        return baseMonName;
    }

    /**
     * Get the base_monitor_name for this vertex, the base_monitor_name is the prefix to all monitors
     * for this vertex. Example,
     *     "host1.cpu" is the base_monitor_name, then the following would exist:
     *     host1.cpu
     *     host1.cpu.avgPercent
     *     host1.cpu.avgRate
     *     host1.cpu.maxPercent
     *     host1.cpu.maxRate
     *
     * @return The base monitor name for this vertex
     */
    public static String calcBaseMonitorName(CtdObject vertex, GraphHelper graph) {
        String baseMonitorName;
        String name = vertex.getCustomPropertyAsString("name");

        if (vertex instanceof CtdIPDevice) {
            baseMonitorName = name;
        } else if (vertex instanceof CtdProfile && GraphHelper.isLocalProbeFlag()) {
            baseMonitorName = name;
        } else if (vertex instanceof CtdElement) {
            String type = vertex.getCustomPropertyAsString("probeClassification");
            GenMonitorType enumType = GenMonitorType.getEnum(type);

            // Calculate base monitor name for entity
            switch (enumType) {
                // A datacenter's base monitor name is its bare name, with no parent path.
                case DATACENTER:
                    baseMonitorName = name;
                    break;
                case HOST_SERVICE:
                case HOST_MEMORY_STATUS_INFO:
                case HOST_CPU_STATUS_INFO:
                case HOST_NUMERIC_SENSOR_INFO:
                    // Uses the first element of the longest path toward HOST, so that path must be
                    // non-empty. Spaces are removed from the name: "Memory Status" on path
                    // ["h1",...] gives "h1.MemoryStatus/".
                    String host = NodeFactoryUtility.getLongestEntityPath(vertex.getId(), GenMonitorType.HOST, false, graph).get(0);
                    baseMonitorName = host + '.' + name.replace(" ", "") + "/";
                    break;
                case HOST_VIRTUAL_SWITCH:
                    String vsHost = NodeFactoryUtility.getLongestEntityPath(vertex.getId(), GenMonitorType.HOST, false, graph).get(0);
                    // E.g. host path starting "h1" and name "vs 0" gives
                    // "h1.HostVirtualSwitch/vs0/".
                    baseMonitorName = vsHost + '.' + "HostVirtualSwitch/" + name.replace(" ", "") + "/";
                    break;
                case VM_GUEST_DISK:
                    String vm = NodeFactoryUtility.getLongestEntityPath(vertex.getId(), GenMonitorType.VM, false, graph).get(0);
                    // E.g. VM path starting "vm1" and name "C Drive" gives
                    // "vm1.GuestDisk/CDrive/".
                    baseMonitorName = vm + '.' + "GuestDisk" + '/' + name.replace(" ", "") + "/";
                    break;
                default:
                    List<String> path = getChildEntityPath(vertex.getId(), enumType, graph);
                    path.add(name);
                    // Dotted join of parent path and own name, without a trailing '/'.
                    baseMonitorName = NodeFactoryUtility.listToDotPath(path);
                    break;
            }
        } else {
            // that was unexpected setup the base_monitor_name to the ID
            String vertId = vertex.getId();
            String errMsg = String.format("Unexpected Entity type '%s' for node '%s', default to using Id for base " +
                    "monitor name", vertex.getClass().getName(), vertId);
            Log.error(errMsg);
            // Falls back to the vertex id so the monitor name is never built from an unexpected
            // type.
            baseMonitorName = vertId;
        }

        return baseMonitorName;
    }


    /**
     * Remember! IP device does not mean HOST.
     *
     * @param vertex The vertex to calculate the source for
     * @param resourceIpAddr IP address of the resource, used when the source is an IP
     * @param graph Used to find the first IP device parent
     * @return the source attribute for the vertex
     */
    public static String calcSourceName(CtdObject vertex, String resourceIpAddr, GraphHelper graph) {
        String source, name = vertex.getCustomPropertyAsString("name");
        String type = vertex.getCustomPropertyAsString("probeClassification");
        GenMonitorType enumType = GenMonitorType.getEnum(type);
        // The guest host name replaces the name only for VMs, and only when it is not blank.
        if (useGuestNameForSource && enumType == GenMonitorType.VM) {
            String guestName = MonitorDefUtils.getMonitorValue(vertex, "GuestHostName").toString();
            if (Utils.isNotBlank(guestName)) {
                name = guestName;
            }
        }
        // The multi-tenant path reads the vertex name itself, so the guest-name override above has
        // no effect here. The name follows a '/' with no trailing separator.
        if (hasMultiTenantPathSource && enumType == GenMonitorType.VM) {
            source = getTargetPathToDataCenter(vertex, false, graph);
        } else if ( hasMultiTenantPathSource && (typeIsVmMetricContainer(enumType) || typeIsHostMetricContainer(enumType)) ) {
            CtdObject parentVm = graph.findFirstParentIpDevice(vertex.getId());
            source = getTargetPathToDataCenter(parentVm, false, graph);
        } else if (vertex instanceof CtdIPDevice) {
            String prefix = "";
            // When the UUID prefix applies, sourceIsIp is ignored. E.g. id "abc" and name "web01"
            // give "UUID::abc::web01".
            if (useUuidPrefixedSource && enumType.equals(GenMonitorType.VM)) {
                if (useInstanceUuid) {
                    prefix = "iUUID::" + vertex.getId() + "::";
                } else {
                    prefix = "UUID::" + vertex.getId() + "::";
                }
            } else if (sourceIsIp) {
                name = getIpAddr(vertex, resourceIpAddr, graph);
            }
            source = prefix + name;
        } else if (vertex instanceof CtdProfile && GraphHelper.isLocalProbeFlag()) {
            // With the local probe flag, every profile takes the host's name as its source.
            source = graph.getHost().getCustomPropertyAsString("name");
        } else if (vertex instanceof CtdElement) {
            if (sourceIsIp) {
                source = getIpAddr(vertex, resourceIpAddr, graph);
            } else {
                CtdObject parentIpDevice = graph.findFirstParentIpDevice(vertex.getId());
                // With no IP device parent, the source is the literal four-character text "null".
                source = parentIpDevice == null ? "null" : parentIpDevice.getCustomPropertyAsString("name");
            }
        } else {
            // that was unexpected setup the source to the ID
            String vertId = vertex.getId();
            String errMsg = String.format("Unexpected Entity type '%s' for node '%s', default to using Id for QOS " +
                    "Source and Target details", vertex.getClass().getName(), vertId);
            Log.error(errMsg);

            source = vertId;
        }

        return source;
    }

    /**
     * IP devices and metric containers prefer their own ip_addr and fall back to resourceIpAddr
     * when it is empty. All other vertices always use resourceIpAddr.
     */
    private static String getIpAddr(CtdObject vertex, String resourceIpAddr, GraphHelper graph) {
        String ipAddr;

        String type = vertex.getCustomPropertyAsString("probeClassification");
        GenMonitorType enumType = GenMonitorType.getEnum(type);

        if (vertex instanceof CtdIPDevice
                || typeIsHostMetricContainer(enumType)
                || typeIsVmMetricContainer(enumType)) {
            ipAddr = vertex.getCustomPropertyAsString("ip_addr");
            if (Utils.isEmpty(ipAddr)) {
                ipAddr = resourceIpAddr;
            }
        } else {
            ipAddr = resourceIpAddr;
        }
        return ipAddr;
    }


    /**
     * Node Name is the intuitive name in the tree.
     * @param vertex The vertex whose name is used; its Id is used for unexpected types
     * @return The Node Name for this vertex
     */
    public static String calcNodeName(CtdObject vertex) {
        GenProbeBase.getInstance().getGraph();
        String name;

        // Profiles when the local probe flag is off, and any vertex that is not a CtdElement, are
        // named by their id.
        if (vertex instanceof CtdProfile && GraphHelper.isLocalProbeFlag()) {
            name = vertex.getCustomPropertyAsString("name");
        } else if (vertex instanceof CtdElement) {
            name = vertex.getCustomPropertyAsString("name");
        } else {
            String errMsg = String.format("Unexpected Entity type '%s' for node '%s', default to using Id for calcNodeName",
                    vertex.getClass().getName(), vertex.getId());
            Log.error(errMsg);

            name = vertex.getId();
        }

        return name;
    }

    /**
     * Creates a path from a DataCenter to the given object, ending with the object's name.
     * The name is appended with '::' when useTenantSeparator is set, otherwise with '/'.
     *
     * @return the path to the given CtdObject, including its name
     */
    private static String getTargetPathToDataCenter(CtdObject vertex, boolean useTenantSeparator, GraphHelper graph) {
        // E.g. name "vm1" gives "<dc path>::vm1" with the tenant separator, or "<dc path>/vm1"
        // without it.
        String name = vertex.getCustomPropertyAsString("name");
        List<String> path = NodeFactoryUtility.getLongestEntityPath(vertex.getId(), GenMonitorType.DATACENTER, graph);
        String sepPath = NodeFactoryUtility.listToTargetPath(path);
        if (useTenantSeparator ) {
            sepPath += "::" + name;
        } else {
            sepPath += "/" + name;
        }
        return sepPath;
    }

    /**
     * Uses the passed in CtdObject and MonitoringType to determine the appropriate path to use for
     * a child/metric entities base_target_path's or node's name definitions.
     * Note that as HOST_CPU and HOST_DISK entities are themselves dynamically generated from the source entity,
     * i.e. HOST, we have to look up the path based on the entity type of the upstream entity from the CtdObject passed in.
     *
     * @param vertexId the vertex whose parent path tree will be analysed
     * @param enumType the type determining whether the shortest or longest path should be derived
     * @param graph the graph used for parent/child relationships
     * @return the path for the CtdObject relative to its parent type
     */
    private static List<String> getChildEntityPath(String vertexId, GenMonitorType enumType, boolean includeFolders, GraphHelper graph) {

        // All three arguments are checked up front. Bad input fails here rather than inside the
        // path lookups.
        if (Utils.isBlank(vertexId)) {
            throw new IllegalArgumentException("getChildEntityPath does not accept null or blank values for vertexId");
        }

        if (null == enumType) {
            throw new IllegalArgumentException("getChildEntityPath does not accept null values for enumType");
        }

        if (null == graph) {
            throw new IllegalArgumentException("getChildEntityPath does not accept null values for graph");
        }

        List<String> path;

        if ( typeIsVmMetricContainer(enumType) ) {
            // VM containers use the shortest path toward VM, while host containers use the longest
            // path toward HOST.
            path = NodeFactoryUtility.getShortestEntityPath(vertexId, GenMonitorType.VM, includeFolders, graph);
        } else if ( typeIsHostMetricContainer(enumType) ) {
            path = NodeFactoryUtility.getLongestEntityPath(vertexId, GenMonitorType.HOST, includeFolders, graph);
        } else if ( enumType.equals(GenMonitorType.RESOURCE_POOL) || enumType.equals(GenMonitorType.VIRTUAL_APP)) {
            // Resource pools and vApps can hang under a datacenter or a host. The longer path
            // wins, and ties go to the host path.
            List<String> dcPath = NodeFactoryUtility.getLongestEntityPath(vertexId, GenMonitorType.DATACENTER, includeFolders, graph);
            List<String> hostPath = NodeFactoryUtility.getLongestEntityPath(vertexId, GenMonitorType.HOST, includeFolders, graph);

            // Use whichever of the two paths is longer
            if (dcPath.size() > hostPath.size()) {
                path = dcPath;
            } else {
                path = hostPath;
            }
        } else {
            path = NodeFactoryUtility.getLongestEntityPath(vertexId, GenMonitorType.DATACENTER, includeFolders, graph);
        }
        return path;
    }

    /**
     * Same as the four-argument overload, with folders always excluded.
     */
    private static List<String> getChildEntityPath(String vertexId, GenMonitorType enumType, GraphHelper graph) {
        return getChildEntityPath(vertexId, enumType, false, graph);
    }

    /**
     * Membership here decides path trimming in calcBaseTargetPath, the tenant branches, and the
     * ip_addr lookup in getIpAddr.
     */
    private static boolean typeIsVmMetricContainer(GenMonitorType enumType) {
        return (enumType == GenMonitorType.VM_DISK ||
                enumType == GenMonitorType.VM_DISK_AGGREGATE ||
                enumType == GenMonitorType.VM_NIC ||
                enumType == GenMonitorType.VM_NIC_AGGREGATE ||
                enumType == GenMonitorType.VM_CPU ||
                enumType == GenMonitorType.VM_CPU_AGGREGATE ||
                enumType == GenMonitorType.VIRTUAL_DISK ||
                enumType == GenMonitorType.VIRTUAL_DISK_AGGREGATE ||
                enumType == GenMonitorType.VM_GUEST_DISK ||
                enumType == GenMonitorType.VM_RES_CPU ||
                enumType == GenMonitorType.VM_MEMORY ||
                enumType == GenMonitorType.VM_SYSTEM ||
                enumType == GenMonitorType.VM_POWER);
    }

    private static boolean typeIsHostMetricContainer(GenMonitorType enumType) {
        return (enumType == GenMonitorType.HOST_DISK ||
                enumType == GenMonitorType.HOST_DISK_AGGREGATE ||
                enumType == GenMonitorType.HOST_NIC ||
                enumType == GenMonitorType.HOST_NIC_AGGREGATE ||
                enumType == GenMonitorType.HOST_CPU ||
                enumType == GenMonitorType.HOST_CPU_AGGREGATE ||
                enumType == GenMonitorType.HOST_RES_CPU ||
                enumType == GenMonitorType.HOST_MEMORY ||
                enumType == GenMonitorType.HOST_SYSTEM ||
                enumType == GenMonitorType.HOST_POWER ||
                enumType == GenMonitorType.HOST_CPU_STATUS_INFO ||
                enumType == GenMonitorType.HOST_CLUSTER_SERVICES ||
                enumType == GenMonitorType.HOST_VIRTUAL_SWITCH ||
                enumType == GenMonitorType.HOST_NUMERIC_SENSOR_INFO ||
                enumType == GenMonitorType.HOST_MEMORY_STATUS_INFO ||
                enumType == GenMonitorType.HOST_SERVICE);
    }

}
