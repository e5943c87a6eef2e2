/*
 * Defines deprecated inventory types, each a static nested subclass of Element that ties one fixed
 * type-name string to ElementDef.Factory and holds a set of public static final MetricDef
 * constants. A caller creates an instance with a constructor, passing either an EntityId and any
 * number of parent elements, or an id parent, a base string, a display name and one parent. Each
 * constructor forwards its arguments to the matching Element constructor. ComputerSystem,
 * StorageVolume, StorageDirectory and StorageFile also offer a static addInstance that constructs
 * the element and adds it to an IInventoryDataset in one call. ComputerSystem alone obtains its
 * definition through defineElementType, builds its own CTD entity and narrows the entity getters
 * to CtdComputerSystem.
 */
package com.brivedex.probe.framework.devkit.inventory;

import com.brivedex.ids.ctd.extension.CtdComputerSystem;
import com.brivedex.nimbus.NimException;
import com.brivedex.probe.framework.devkit.interfaces.IInventoryDataset;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;
import com.brivedex.probe.framework.devkit.inventory.typedefs.EntityId;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;

/**
 * Declares the standard element types together with their metric definitions.
 */
@SuppressWarnings("dep-ann")
@Deprecated
public class StandardTypes {

    /**
     * Host-level element and the only class here whose definition comes from defineElementType
     * rather than defineItemType. It is also the only one that overrides CTD entity building.
     * Several of its metric constants have the same names and arguments as constants in HOST, but
     * they are separate objects, so StandardTypes.ComputerSystem.Status and
     * StandardTypes.HOST.Status are different references.
     */
    @Deprecated
    public static class ComputerSystem extends Element {
        /**
         * Builds the element through the EntityId constructor, passes it to ds.addItem and then
         * returns it, so the returned object has already been handed to the dataset. If addItem
         * throws NimException or InterruptedException, the new element is dropped and the caller
         * never receives a reference to it. A null ds causes a NullPointerException at the addItem
         * call, after construction. With no guiParents given, the constructor receives a
         * zero-length array.
         */
        public static ComputerSystem addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... guiParents) throws NimException, InterruptedException {
            // Passing guiParents straight through means the constructor receives the same array
            // object whenever the caller passes an array rather than separate arguments.
            ComputerSystem ele = new ComputerSystem(entityId, nameLabel, guiParents);
            // The element is added only after its constructor has returned, so the dataset is
            // given an object whose Element constructor has finished.
            ds.addItem(ele);
            return ele;
        }

        /**
         * Hands Element the factory definition for the fixed text "ComputerSystem" together with
         * the id, display name and parent list. The factory is called again on every construction;
         * this code does not keep the definition between instances.
         */
        @Deprecated
        public ComputerSystem(EntityId id, String name, Element... guiParents) {
            super(ElementDef.Factory.defineElementType("ComputerSystem"), id, name, guiParents);
        }
       
        /**
         * Second form in which no EntityId is passed: Element receives idParent and idBaseStr
         * instead, and only one parent element is accepted instead of a varargs list. Both
         * constructors pass the same type-name text, so instances built either way share the type
         * name.
         */
        @Deprecated
        public ComputerSystem(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineElementType("ComputerSystem"), idParent, idBaseStr, name, parent);
        }

        /**
         * Hook that fills the inherited ctdObject field. It runs the inherited check, then asks
         * the builder for a computer-system entity made from three strings: the id's text form,
         * the display name and the type name held by eleDef. The casts in the two getters below
         * depend on ctdObject holding what this method stores.
         */
        @Override
        protected void buildCtdEntity() throws NimException {
        // Keep this call ahead of getCtdBuilder() so the check is done before the builder is used.
        checkCtdBuilderIsInitialized();
            // A null entityId raises a NullPointerException at toString(). For this class, the
            // type name read from eleDef comes from the definition created for "ComputerSystem" in
            // either constructor.
            this.ctdObject = getCtdBuilder().buildCtdComputerSystem(this.entityId.toString(), this.name, this.eleDef.getTypeName());
        }

        /**
         * Narrows the inherited result with a cast. A null value passes through unchanged, while
         * an object of any other class raises ClassCastException.
         */
        @Override
        public CtdComputerSystem getCtdEntity() {
            return (CtdComputerSystem) super.getCtdEntity();
        }

        /**
         * Applies the same narrowing to the inherited get-or-build path. A NimException from that
         * path reaches the caller unchanged.
         */
        @Override
        public CtdComputerSystem getOrBuildCtdEntity() throws NimException {
            return (CtdComputerSystem) super.getOrBuildCtdEntity();
        }

        /**
         * Each MetricDef gets four strings: a name equal to the field name, a description, a code,
         * and a fourth string such as QOS_STATUS here. The description gives the scale 0 gray, 1
         * green, 2 yellow, 3 red, so a host shown in yellow reports 2.
         */
        public static final MetricDef Status = new MetricDef("Status", "The overall alarm status of the host  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1:12", "QOS_STATUS");
        /**
         * HostName and FullName pass an empty fourth string, while the count and usage metrics
         * below pass a non-empty one.
         */
        public static final MetricDef HostName = new MetricDef("HostName", "The name of the host", "1:14", "");
        public static final MetricDef FullName = new MetricDef("FullName", "Info about the host", "1.16:15", "");
        /**
         * The three CPU counts all pass QOS_COUNTER as the fourth string. Per their descriptions,
         * a host with 2 packages of 8 cores each reports NumCpuPackages 2 and NumCpuCores 16, with
         * NumCpuThreads counted separately.
         */
        public static final MetricDef NumCpuCores = new MetricDef("NumCpuCores", "Number of physical CPU cores on the host.", "1.5:32", "QOS_COUNTER");
        public static final MetricDef NumCpuThreads = new MetricDef("NumCpuThreads", "Number of physical CPU threads on the host.", "1.5:34", "QOS_COUNTER");
        public static final MetricDef NumCpuPackages = new MetricDef("NumCpuPackages", "Number of physical CPU packages on the host.", "1.5:33", "QOS_COUNTER");
        /**
         * The fourth string QOS_VMWARE_VARIABLE recurs throughout this file for state-like values
         * such as flags and enumerated states.
         */
        public static final MetricDef IsInMaintenanceMode = new MetricDef("IsInMaintenanceMode", "Is the running state in maintenance mode", "1:16", "QOS_VMWARE_VARIABLE");
        /**
         * The description gives the host power scale 0 poweredOff, 1 poweredOn, 2 standBy, 3
         * unknown; HOST defines the same scale under the name HostPowerState.
         */
        public static final MetricDef PowerState = new MetricDef("PowerState", "The current power state  [0 (poweredOff), 1 (poweredOn), 2 (standBy), 3 (unknown)]", "1.16:18", "QOS_VMWARE_VARIABLE HJF???");
        /**
         * MemorySize and OverallMemoryUsage are both in MB per their descriptions, so they compare
         * directly: 16384 used out of 65536 is one quarter of the host's memory.
         */
        public static final MetricDef MemorySize = new MetricDef("MemorySize", "Total amount of physical memory on the host in Mbytes.", "1.6:29", "QOS_MEMORY_CAPACITY");
        /**
         * Per its description, this value is in MHz summed across all cores, not a percentage. A
         * host using 3 cores fully at 2000 MHz each would report about 6000.
         */
        public static final MetricDef OverallCpuUsage = new MetricDef("OverallCpuUsage", "Aggregated CPU usage across all cores on the host in MHz.", "1.5:35", "QOS_CPU_USAGE_MHZ");
        /**
         * Per the description, this value is only available while the host is connected, so
         * readers of the metric should expect gaps when it is not.
         */
        public static final MetricDef OverallMemoryUsage = new MetricDef("OverallMemoryUsage", "Physical memory usage on the host in MB.  This is only available if the host is connected.", "1.6:1", "QOS_MEMORY_USAGE");
        /**
         * Event and Alarm pass the same code, and their fourth argument is the four-character text
         * "null", not a Java null reference. Their descriptions give different labels for 0 to 3:
         * event levels run from user to error, alarm colours from gray to red.
         */
        public static final MetricDef Event = new MetricDef("Event", "Event (3=error, 2=warning, 1=info, 0=user)", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "Alarm (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
    }
    
    /**
     * Item-type element for a storage volume. Like ComputerSystem it offers both constructor forms
     * and addInstance, but it overrides no CTD behaviour, so CTD handling stays with Element.
     * Unlike ComputerSystem, its constructors are not individually marked deprecated.
     */
    @Deprecated
    public static class StorageVolume extends Element {
        /**
         * Same construct-then-add sequence as ComputerSystem.addInstance, so the same rules hold:
         * the element is added only after it is built, and it is lost if addItem throws.
         */
        public static StorageVolume addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... guiParents) throws NimException, InterruptedException {
            StorageVolume ele = new StorageVolume(entityId, nameLabel, guiParents);
            ds.addItem(ele);
            return ele;
        }

        /**
         * The parent list is named parents here but plays the same role as guiParents in
         * addInstance, which passes its array straight to this constructor.
         */
        public StorageVolume(EntityId id, String name, Element... parents) {
            super(ElementDef.Factory.defineItemType("StorageVolume"), id, name, parents);
        }
       
        /**
         * Single-parent form taking an id parent and a base string. Objects created this way are
         * not added to any dataset, so the caller must call addItem itself.
         */
        public StorageVolume(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("StorageVolume"), idParent, idBaseStr, name, parent);
        }
        
        public static final MetricDef Status = new MetricDef("Status", "The overall alarm status of the host  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1:xxx?", "QOS_STATUS");
        /**
         * CapacityInMB and UsageInMB pass the same code and differ only in name, description and
         * fourth string. Both are in MB, so a usage of 300 on a capacity of 1200 means a quarter
         * of the volume is used.
         */
        public static final MetricDef CapacityInMB = new MetricDef("CapacityInMB", "Disk capacity in MB", "1.1:10", "QOS_STORAGE_DISK_CAPACITY_MB");
        public static final MetricDef UsageInMB = new MetricDef("UsageInMB", "Disk usage in MB", "1.1:10", "QOS_STORAGE_DISK_USAGE_MB");
        /**
         * From this field down, each constant carries the same four arguments as the like-named
         * constant in HOST_DISK, but as a separate object.
         */
        public static final MetricDef Disk_Read_Requests = new MetricDef("Disk_Read_Requests", "Disk read requests per second during the collection interval", "1.1:27", "QOS_DISK_READ_REQUEST");
        public static final MetricDef Disk_Write_Requests = new MetricDef("Disk_Write_Requests", "Disk write requests per second during the collection interval", "1.1:28", "QOS_DISK_WRITE_REQUEST");
        /**
         * Per the descriptions, these count read and write commands per second averaged over the
         * collection interval, whereas the two request fields above give requests per second.
         */
        public static final MetricDef Disk_Number_Read_Averaged = new MetricDef("Disk_Number_Read_Averaged", "Average number of read commands issued per second to the disk during the collection interval", "1.1:21", "QOS_VMWARE_HOST_DISK_READ_COMMANDS_PER_SECOND");
        public static final MetricDef Disk_Number_Write_Averaged = new MetricDef("Disk_Number_Write_Averaged", "Average number of write commands issued per second to the disk during the collection interval", "1.1:22", "QOS_VMWARE_HOST_DISK_WRITE_COMMANDS_PER_SECOND");
        /**
         * The total latencies pass codes with a different prefix from the device latencies below.
         * The descriptions separate the time for the whole operation from the time spent at the
         * physical disk.
         */
        public static final MetricDef Disk_Total_Write_Latency = new MetricDef("Disk_Total_Write_Latency", "The average time a write to the disk takes", "1.16.5:1", "QOS_VMWARE_HOST_DISK_TOTAL_WRITE_LATENCY");
        public static final MetricDef Disk_Total_Read_Latency = new MetricDef("Disk_Total_Read_Latency", "The average time a read from the disk takes", "1.16.5:2", "QOS_VMWARE_HOST_DISK_TOTAL_READ_LATENCY");
        public static final MetricDef Disk_Device_Write_Latency = new MetricDef("Disk_Device_Write_Latency", "The average time a write to the physical disk takes", "1.1:44", "QOS_VMWARE_HOST_DISK_DEVICE_WRITE_LATENCY");
        public static final MetricDef Disk_Device_Read_Latency = new MetricDef("Disk_Device_Read_Latency", "The average time a read from the physical disk takes", "1.1:45", "QOS_VMWARE_HOST_DISK_DEVICE_READ_LATENCY");
        /**
         * Per the descriptions, both rates are kilobytes per second, so a reading of 2048 on
         * Disk_Write_Rate means 2048 KB were written each second during the collection interval.
         */
        public static final MetricDef Disk_Write_Rate = new MetricDef("Disk_Write_Rate", "Average number of kilobytes written to disk each second during the collection interval", "1.1:30", "QOS_DISK_WRITE");
        public static final MetricDef Disk_Read_Rate = new MetricDef("Disk_Read_Rate", "Average number of kilobytes read from the disk each second during the collection interval", "1.1:29", "QOS_DISK_READ");
        /**
         * Per its description, this metric needs a raised collection level on the monitored
         * system, so it may stay empty at default settings.
         */
        public static final MetricDef Disk_Latency = new MetricDef("Disk_Latency", "Average amount of time taken during the collection interval to process a SCSI command issued by the Guest OS to the virtual machine (Requires vSphere collection level of 3)", "1.1:43", "QOS_VMWARE_VARIABLE");
        /**
         * Per the description, for hosts this aggregate also includes the I/O of every virtual
         * machine running on the host.
         */
        public static final MetricDef Disk_Usage = new MetricDef("Disk_Usage", "Aggregated disk I/O rate. For hosts, this metric includes the rates for all virtual machines running on the host during the collection interval.", "1.1:31", "QOS_VMWARE_VARIABLE");
        /**
         * Commands issued is a per-second rate per its description, while aborts and bus resets
         * below are counts over the collection interval.
         */
        public static final MetricDef Disk_Commands_Issued = new MetricDef("Disk_Commands_Issued", "Number of SCSI commands issued per second during the collection interval", "1.1:35", "QOS_DISK_COMMANDS_ISSUED");
        public static final MetricDef Disk_Commands_Aborts = new MetricDef("Disk_Commands_Aborts", "Number of SCSI commands terminated during the collection interval", "1.1:34", "QOS_DISK_COMMANDS_ABORTED");
        /**
         * This is the only metric in this class whose code begins with 3.32; HOST_DISK and VM_DISK
         * reuse that code with their own fourth string.
         */
        public static final MetricDef Disk_Commands_Averaged = new MetricDef("Disk_Commands_Averaged", "Average number of SCSI commands issued per second during the collection interval", "3.32:7", "QOS_VMWARE_HOST_DISK_COMMANDS_AVERAGED");
        public static final MetricDef Disk_Bus_Resets = new MetricDef("Disk_Bus_Resets", "Number of SCSI-bus reset commands issued during the collection interval", "1.1:36", "QOS_DISK_BUS_RESETS");
        /**
         * Per the description, this is the time a command spends queued in the hypervisor kernel,
         * averaged per SCSI command.
         */
        public static final MetricDef Disk_Queue_Latency = new MetricDef("Disk_Queue_Latency", "Average amount of time spent in the VMkernel queue, per SCSI command, during the collection interval", "1.1:46", "QOS_VMWARE_HOST_DISK_QUEUE_LATENCY");
    }

    
    /**
     * Item-type element for a directory. It offers both constructor forms and addInstance like
     * StorageVolume. Its FileName, FullPathname and LastModifiedTimestampUTC constants carry the
     * same arguments as the like-named ones in StorageFile.
     */
    @Deprecated
    public static class StorageDirectory extends Element{
        /**
         * Builds the element, adds it to ds, and returns it. An exception from addItem means the
         * caller gets no reference to the new element.
         */
        public static StorageDirectory addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... guiParents) throws NimException, InterruptedException {
            StorageDirectory ele = new StorageDirectory(entityId, nameLabel, guiParents);
            ds.addItem(ele);
            return ele;
        }

        /**
         * Forwards the fixed type text "StorageDirectory" to defineItemType. In every class of
         * this file, the text passed to the factory equals the class's simple name.
         */
        public StorageDirectory(EntityId id, String name, Element... parents) {
            super(ElementDef.Factory.defineItemType("StorageDirectory"), id, name, parents);
        }
       
        public StorageDirectory(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("StorageDirectory"), idParent, idBaseStr, name, parent);
        }
        
        /**
         * FileName uses an empty fourth string, the same as FileName in StorageFile.
         */
        public static final MetricDef FileName = new MetricDef("FileName", "Name of the file", "1:14","");
        public static final MetricDef FullPathname = new MetricDef("FullPathname", "The full file path name including directory hierarchy", "1.10:x01","");
        /**
         * UsageInMB and Capacity_MB share one code and are both in MB, so 750 used out of a
         * capacity of 1000 means 75 percent of the directory's capacity is used. Note the
         * different naming style of the two fields.
         */
        public static final MetricDef UsageInMB = new MetricDef("UsageInMB", "Directory usage in MB","1.1:10" ,"QOS_STORAGE_DIRECTORY_USAGE_MB");
        public static final MetricDef Capacity_MB = new MetricDef("Capacity_MB", "Disk capacity in MB","1.1:10" ,"QOS_STORAGE_DIRECTORY_CAPACITY_MB");
        /**
         * Per the description, the timestamp is in UTC; readers should not treat it as local time.
         */
        public static final MetricDef LastModifiedTimestampUTC = new MetricDef("LastModifiedTimestampUTC", "Last modified timestamp in universal time", "1.10:19", "QOS_LAST_MODIFIED_TIMESTAMP_UTC"); 
    }

    
    /**
     * Item-type element for a single file. It offers both constructor forms and addInstance, and
     * its metrics describe the file's name, path, size and modification time.
     */
    @Deprecated
    public static class StorageFile extends Element{
        /**
         * Same construct-then-add sequence as the other addInstance methods; the returned element
         * is the one passed to ds.addItem.
         */
        public static StorageFile addInstance(IInventoryDataset ds, EntityId entityId, String nameLabel, Element... guiParents) throws NimException, InterruptedException {
            StorageFile ele = new StorageFile(entityId, nameLabel, guiParents);
            ds.addItem(ele);
            return ele;
        }
       
        /**
         * The varargs parameter is named parent although it may hold several elements; it maps to
         * the same Element parameter as guiParents.
         */
        public StorageFile(EntityId id, String name, Element... parent) {
            super(ElementDef.Factory.defineItemType("StorageFile"), id, name, parent);
        }
       
        public StorageFile(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("StorageFile"), idParent, idBaseStr, name, parent);
        }
       
        public static final MetricDef FileName = new MetricDef("FileName", "Name of the file", "1:14","");
        public static final MetricDef FullPathname = new MetricDef("FullPathname", "The full file path name including directory hierarchy", "1.10:x01","");
        /**
         * Per its description, the size is in kilobytes, so a 2 MB file reports 2048. SizeInKB
         * passes the same code as LastModifiedTimestampUTC below, while the two fourth strings
         * differ.
         */
        public static final MetricDef SizeInKB = new MetricDef("SizeInKB", "Size of the file in kilo-bytes", "1.10:19", "QOS_STORAGE_FILE_SIZE_KB");
        public static final MetricDef LastModifiedTimestampUTC = new MetricDef("LastModifiedTimestampUTC", "Last modified timestamp in universal time", "1.10:19", "QOS_LAST_MODIFIED_TIMESTAMP_UTC");
    }

    /**
     * Virtual machine element with only the single-parent constructor and no addInstance, so
     * adding an instance to a dataset is left to the caller. Its constants cover identity, status
     * scales, memory, CPU, reservations, guest information and snapshots.
     */
    @Deprecated
    public static class VM extends Element {
        /**
         * Every class from here on has only this four-argument constructor, which takes an id
         * parent, a base string, a display name and one parent.
         */
        public VM(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM"), idParent, idBaseStr, name, parent);
        }
        /**
         * VMName passes an empty fourth string, like the host-name fields elsewhere.
         */
        public static final MetricDef VMName = new MetricDef("VMName", "The name of the VM", "1.17:3", "");
        /**
         * The fourth argument is the text "null", the same as in the other Event and Alarm
         * constants in this file.
         */
        public static final MetricDef Event = new MetricDef("Event", "An event for the VM", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "An alarm for the VM (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
        /**
         * Same 0 gray to 3 red scale as ComputerSystem.Status, but this constant passes
         * QOS_VMWARE_VARIABLE instead of QOS_STATUS as its fourth string.
         */
        public static final MetricDef Status = new MetricDef("Status", "The overall alarm status of the VM  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1:12", "QOS_VMWARE_VARIABLE");
        public static final MetricDef HeartbeatStatus = new MetricDef("HeartbeatStatus", "The guest heartbeat  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.17:2", "QOS_VMWARE_VARIABLE");
        /**
         * The virtual machine power scale in the description is -1 suspended, 0 poweredOff, 1
         * poweredOn. Unlike the host scale, it has no value 2, so a 2 read here does not mean
         * standBy.
         */
        public static final MetricDef PowerState = new MetricDef("PowerState", "The current power state of the Virtual Machine  [-1 (suspended), 0 (poweredOff), 1 (poweredOn)]", "1.17:1", "QOS_VMWARE_VARIABLE");
        /**
         * The description gives the scale -1 unmanaged, 0 not installed, 1 current, 2 needs
         * upgrade; consumers must handle the negative value.
         */
        public static final MetricDef ToolsVersionStatus = new MetricDef("ToolsVersionStatus", "Current version status of VMware Tools in the guest operating system.  [-1 (guestToolsUnmanaged), 0 (guestToolsNotInstalled), 1 (guestToolsCurrent), 2 (guestToolsNeedUpgrade)]", "1.17:5", "QOS_VMWARE_VARIABLE");
        /**
         * The running-status scale is 0 not running, 1 running, 2 executing scripts, per the
         * description.
         */
        public static final MetricDef ToolsRunningStatus = new MetricDef("ToolsRunningStatus", "Current status of VMware Tools running in the guest operating system  [0 (guestToolsNotRunning), 1 (guestToolsRunning), 2 (guestToolsExecutingScripts)]", "1.17:4", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Memory = new MetricDef("Memory", "Memory size in MBytes.", "1.6:29", "QOS_MEMORY_CAPACITY");
        /**
         * This percent field and GuestMemoryUsage (MB) below describe the same active guest
         * memory. For a machine configured with 8192 MB, 2048 MB active corresponds to 25 here.
         */
        public static final MetricDef GuestMemoryUsage__in_Pct_of_Memory_ = new MetricDef("GuestMemoryUsage__in_Pct_of_Memory_", "Guest memory utilization statistics, in Percent. This is also known as active guest memory. The number can be between 0 and the configured memory size of the Virtual Machine. Valid while the Virtual Machine is running.", "1.17.2:19", "QOS_VMWARE_VARIABLE");
        /**
         * HostMemoryUsage is in MB, and HostMemoryUsage__in_Pct_of_Memory_ expresses the same
         * consumed host memory as a percentage; the descriptions say both are valid only while the
         * machine runs.
         */
        public static final MetricDef HostMemoryUsage = new MetricDef("HostMemoryUsage", "Memory consumed on the Host (a.k.a., consummed host memory) for the VM, in Mb. Valid while the Virtual Machine is running.", "1.17.2:15", "QOS_MEMORY_USAGE");
        public static final MetricDef HostMemoryUsage__in_Pct_of_Memory_ = new MetricDef("HostMemoryUsage__in_Pct_of_Memory_", "Host memory utilization statistics, in Percent. This is also known as consumed host memory. This is between 0 and the configured resource limit. Valid while the Virtual Machine is running.", "1.17.2:20", "QOS_VMWARE_VARIABLE");
        /**
         * The field name is lower case. Its description matches that of Memory_Limit below, but
         * the two constants pass different codes and fourth strings.
         */
        public static final MetricDef limit = new MetricDef("limit", "The utilization of a VM will not exceed this limit, even if there are available resources. This generally ensures consistent performance of VMs independent of available resources.", "1.17.1:22", "QOS_VMWARE_VARIABLE");
        /**
         * Per the description, this is CPU usage in MHz; it passes the same code and fourth string
         * as ComputerSystem.OverallCpuUsage.
         */
        public static final MetricDef OverallCpuUsage = new MetricDef("OverallCpuUsage", "Basic CPU performance statistics, in MHz. Valid while the Virtual Machine is running.", "1.5:35", "QOS_CPU_USAGE_MHZ");
        public static final MetricDef GuestMemoryUsage = new MetricDef("GuestMemoryUsage", "Guest memory utilization (a.k.a., active guest memory)  statistics, in MB.  The number can be between 0 and the configured memory size of the virtual machine, and is only valid while the virtual machine is running.", "1.6:1", "QOS_MEMORY_USAGE");
        /**
         * Per the descriptions, the reservations are guaranteed amounts. Capacity that goes unused
         * is lent to other running machines, so usage can fall below a reservation without waste.
         */
        public static final MetricDef CpuReservation = new MetricDef("CpuReservation", "Amount of CPU that is guaranteed available to the Virtual Machine or resource pool. Reserved CPU are not wasted if they are not used. If the utilization is less than the reservation, the resources can be utilized by other running Virtual Machines.", "1.17.1:18", "QOS_VMWARE_VARIABLE");
        public static final MetricDef MemoryReservation = new MetricDef("MemoryReservation", "Amount of memory that is guaranteed available to the Virtual Machine or resource pool. Reserved memory are not wasted if they are not used. If the utilization is less than the reservation, the resources can be utilized by other running Virtual Machines.", "1.17.2:3", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Memory_Limit = new MetricDef("Memory_Limit", "The utilization of a VM will not exceed this limit, even if there are available resources. This generally ensures consistent performance of VMs independent of available resources.", "1.17.2:2", "QOS_VMWARE_VM_MEMORY_LIMIT");
        /**
         * TEMPLATE defines the same arguments under the name Num_CPU, so a lookup by name must use
         * each class's own spelling.
         */
        public static final MetricDef NumCPU = new MetricDef("NumCPU", "Number of virtual CPUs present in this Virtual Machine.", "1.17.1:5", "QOS_VMWARE_VARIABLE");
        public static final MetricDef HostName = new MetricDef("HostName", "The name of the host", "1.17:13", "");
        /**
         * Carries the same arguments as HOST.HostAsHashValue, so a virtual machine and its host
         * report the identifier under the same code.
         */
        public static final MetricDef HostAsHashValue = new MetricDef("HostAsHashValue", "Unique identification of the host as a hash code", "1:15", "QOS_VMWARE_VARIABLE");
        /**
         * The guest fields rely on information reported by the guest, so per their descriptions
         * each one is filled only if known.
         */
        public static final MetricDef GuestHostName = new MetricDef("GuestHostName", "Hostname of the guest operating system, if known.", "1:14", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestIpAddress = new MetricDef("GuestIpAddress", "Primary IP address assigned to the guest operating system, if known.", "1:17", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestOperatingSystem = new MetricDef("GuestOperatingSystem", "Guest operating system name configured on the Virtual Machine.", "1:18", "QOS_VMWARE_VARIABLE");
        /**
         * The guest-state scale runs from -1 unknown to 4 standby, per the description, and
         * includes shuttingDown and resetting as 2 and 3.
         */
        public static final MetricDef GuestState = new MetricDef("GuestState", "Operation mode of guest operating system  [-1 (unknown), 0 (notRunning), 1 (running), 2 (shuttingDown), 3 (resetting), 4 (standby)]", "1.17:15", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestDisk = new MetricDef("GuestDisk", "not used", "not used", "not used");
        /**
         * Per the descriptions, the count is a number of snapshots and the size is in gigabytes
         * summed over all snapshot files; three snapshots of 1.5 GB each report 3 and 4.5.
         */
        public static final MetricDef SnapshotCount = new MetricDef("SnapshotCount", "The number of snapshots for this VM", "1.17:11", "QOS_SNAPSHOT_COUNT");
        public static final MetricDef SnapshotSize = new MetricDef("SnapshotSize", "The total size of all snapshot files for this VM, in gigabyts", "1.17:12", "QOS_SNAPSHOT_SIZE");
    }

    /**
     * Per-CPU item under a virtual machine, holding the percent breakdown of CPU time and one MHz
     * value.
     */
    @Deprecated
    public static class VM_CPU extends Element {
        public VM_CPU(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_CPU"), idParent, idBaseStr, name, parent);
        }
        
        /**
         * Used and Usage pass different codes but the same fourth string. Per the descriptions,
         * the first is total usage and the second an average rate over the interval.
         */
        public static final MetricDef CPU_Used__Pct_of_available_ = new MetricDef("CPU_Used__Pct_of_available_", "Total CPU usage", "1.5.1:9", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Usage__Average_Rate_ = new MetricDef("CPU_Usage__Average_Rate_", "CPU usage as a percentage during the interval", "1.5.1:1", "QOS_CPU_USAGE");
        /**
         * This MHz value uses the fourth string QOS_CPU_USAGE, the same one used by the percent
         * metrics around it, so that string does not on its own identify the unit.
         */
        public static final MetricDef CPU_Usage_in_MHz__Average_ = new MetricDef("CPU_Usage_in_MHz__Average_", "CPU usage in megahertz during the interval", "1.5:35", "QOS_CPU_USAGE");
        /**
         * Run, Ready, Latency and Max Limited each use codes starting 1.17.1 and are percentages
         * of time. Ready counts time the machine could run but was not scheduled.
         */
        public static final MetricDef CPU_Run__Pct_of_available_ = new MetricDef("CPU_Run__Pct_of_available_", "Percentage of time the VM is scheduled to run", "1.17.1:27", "QOS_VMWARE_VM_CPU_RUN");
        public static final MetricDef CPU_Idle__Pct_of_available_ = new MetricDef("CPU_Idle__Pct_of_available_", "Percentage of time that the CPU spent in an idle state", "1.5.1:5", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Wait__Pct_of_available_ = new MetricDef("CPU_Wait__Pct_of_available_", "Percentage of CPU time spent in wait state", "1.5.1:4", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Ready__Pct_of_available_ = new MetricDef("CPU_Ready__Pct_of_available_", "Percentage of time that the virtual machine was ready, but could not get scheduled to run on the physical CPU", "1.17.1:21", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Latency = new MetricDef("CPU_Latency", "Percent of time the VM is unable to run because it is contending for access to the physical CPU(s)", "1.17.1:25", "QOS_VMWARE_VM_CPU_LATENCY");
        public static final MetricDef CPU_Swap_Wait__Pct_of_available_ = new MetricDef("CPU_Swap_Wait__Pct_of_available_", "Percent of CPU time spent waiting for swap-in", "1.17.1:25", "QOS_VMWARE_VM_CPU_SWAP_WAIT");
        public static final MetricDef CPU_System__Pct_of_available_ = new MetricDef("CPU_System__Pct_of_available_", "Percent of time spent on system processes on each virtual CPU in the virtual machine", "1.5.1:3", "QOS_CPU_USAGE");
        /**
         * Per its description, this counts time the machine was ready but held back by its own CPU
         * limit setting, not by contention with other machines.
         */
        public static final MetricDef CPU_Max_Limited__Pct_of_available_ = new MetricDef("CPU_Max_Limited__Pct_of_available_", "Percent of time the VM is ready to run, but is not run due to maxing out its CPU limit setting", "1.17.1:24", "QOS_VMWARE_VM_CPU_MAX_LIMITED");
    }

    /**
     * CPU aggregate across a virtual machine's CPUs, with the same metric names as VM_CPU except
     * the renamed limit field at the end. Several percent codes here start with 1.5 rather than
     * 1.5.1.
     */
    @Deprecated
    public static class VM_CPU_AGGREGATE extends Element {
        public VM_CPU_AGGREGATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_CPU_AGGREGATE"), idParent, idBaseStr, name, parent);
        }

        /**
         * Same name as VM_CPU.CPU_Used__Pct_of_available_ but a different code, so the two
         * classes' like-named fields are not interchangeable.
         */
        public static final MetricDef CPU_Used__Pct_of_available_ = new MetricDef("CPU_Used__Pct_of_available_", "Total CPU usage", "1.5:36", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Usage__Average_Rate_ = new MetricDef("CPU_Usage__Average_Rate_", "CPU usage as a percentage during the interval", "1.5:1", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Usage_in_MHz__Average_ = new MetricDef("CPU_Usage_in_MHz__Average_", "CPU usage in megahertz during the interval", "1.5:35", "QOS_CPU_USAGE");
        /**
         * Only the Run metric in this class has a fourth string specific to the aggregate; the
         * other like-named fields share VM_CPU's fourth strings.
         */
        public static final MetricDef CPU_Run__Pct_of_available_ = new MetricDef("CPU_Run__Pct_of_available_", "Percentage of time the VM is scheduled to run", "1.17.1:27", "QOS_VMWARE_VM_CPU_AGGREGATE_RUN");
        public static final MetricDef CPU_Idle__Pct_of_available_ = new MetricDef("CPU_Idle__Pct_of_available_", "Percentage of time that the CPU spent in an idle state", "1.5:5", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Wait__Pct_of_available_ = new MetricDef("CPU_Wait__Pct_of_available_", "Percentage of CPU time spent in wait state", "1.5:4", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Ready__Pct_of_available_ = new MetricDef("CPU_Ready__Pct_of_available_", "Percentage of time that the virtual machine was ready, but could not get scheduled to run on the physical CPU", "1.17.1:21", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Latency = new MetricDef("CPU_Latency", "Percent of time the VM is unable to run because it is contending for access to the physical CPU(s)", "1.17.1:25", "QOS_VMWARE_VM_CPU_LATENCY");
        public static final MetricDef CPU_Swap_Wait__Pct_of_available_ = new MetricDef("CPU_Swap_Wait__Pct_of_available_", "Percent of CPU time spent waiting for swap-in", "1.17.1:25", "QOS_VMWARE_VM_CPU_SWAP_WAIT");
        public static final MetricDef CPU_System__Pct_of_available_ = new MetricDef("CPU_System__Pct_of_available_", "Percent of time spent on system processes on each virtual CPU in the virtual machine", "1.5:3", "QOS_CPU_USAGE");
        /**
         * VM_CPU passes the same code and fourth string under the name
         * CPU_Max_Limited__Pct_of_available_. Code that picks the field by name must use the
         * spelling that belongs to each class.
         */
        public static final MetricDef CPU_Limited_by_Max__Pct_of_available_ = new MetricDef("CPU_Limited_by_Max__Pct_of_available_", "Percent of time the VM is ready to run, but is not run due to maxing out its CPU limit setting", "1.17.1:24", "QOS_VMWARE_VM_CPU_MAX_LIMITED");
    }

    /**
     * Resource CPU figures for a virtual machine. Each constant carries the same arguments as the
     * like-named one in HOST_RES_CPU.
     */
    @Deprecated
    public static class VM_RES_CPU extends Element {
        public VM_RES_CPU(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_RES_CPU"), idParent, idBaseStr, name, parent);
        }

        /**
         * Sample count and sample period describe the sampling behind the windowed figures that
         * follow. Both pass QOS_VMWARE_VARIABLE instead of QOS_CPU_USAGE.
         */
        public static final MetricDef CPU_sample_count = new MetricDef("CPU_sample_count", "CPU sample count", "3.32.4:16", "QOS_VMWARE_VARIABLE");
        public static final MetricDef CPU_sample_period = new MetricDef("CPU_sample_period", "CPU sample period", "3.32.4:17", "QOS_VMWARE_VARIABLE");
        /**
         * The next fifteen fields form five groups (refused average, running peak, active peak,
         * active average, running average), each measured over 1, 5 and 15 minutes. All of them
         * pass QOS_CPU_USAGE.
         */
        public static final MetricDef CPU_refused_average_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_refused_average_over_1_min__Pct_of_mhz_NumCpuCores_", "Amount of CPU resources over the limit that were refused, average over 1 minute", "3.32.4:1", "QOS_CPU_USAGE");
        public static final MetricDef CPU_refused_average_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_refused_average_over_5_min__Pct_of_mhz_NumCpuCores_", "Amount of CPU resources over the limit that were refused, average over 5 minutes", "3.32.4:2", "QOS_CPU_USAGE");
        public static final MetricDef CPU_refused_average_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_refused_average_over_15_min__Pct_of_mhz_NumCpuCores_", "Amount of CPU resources over the limit that were refused, average over 15 minutes", "3.32.4:3", "QOS_CPU_USAGE");
        /**
         * Per HOST_CPU_AGGREGATE's reserved-capacity description, the mhz_NumCpuCores denominator
         * is mhz times the core count. On a host with 2400 MHz cores and 8 cores, that is 19200
         * MHz, so 4800 MHz running corresponds to 25.
         */
        public static final MetricDef CPU_running_peak_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_peak_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU running peak over 1 minute", "3.32.4:4", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_peak_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_peak_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU running peak over 5 minutes", "3.32.4:5", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_peak_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_peak_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU running peak over 15 minutes", "3.32.4:6", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_peak_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_peak_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU active peak over 1 minute", "3.32.4:7", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_peak_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_peak_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU active peak over 5 minutes", "3.32.4:8", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_peak_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_peak_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU active peak over 15 minutes", "3.32.4:9", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_average_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_average_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU active average over 1 minute", "3.32.4:10", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_average_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_average_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU active average over 5 minutes", "3.32.4:11", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_average_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_average_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU active average over 15 minutes", "3.32.4:12", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_average_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_average_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU running average over 1 minute", "3.32.4:13", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_average_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_average_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU running average over 5 minutes", "3.32.4:14", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_average_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_average_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU running average over 15 minutes", "3.32.4:15", "QOS_CPU_USAGE");
    } 

    /**
     * Memory item for a virtual machine. Most fields are percentages of the machine's memory, and
     * the remainder are swap, cache, compression and entitlement amounts or rates.
     */
    @Deprecated
    public static class VM_MEMORY extends Element {
        public VM_MEMORY(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_MEMORY"), idParent, idBaseStr, name, parent);
        }

        /**
         * Per its description, active memory is an estimate built from recently touched pages, so
         * it can be well below consumed memory for the same machine.
         */
        public static final MetricDef Memory_Active__Pct_of_Memory_ = new MetricDef("Memory_Active__Pct_of_Memory_", "Amount of memory that is actively used, as estimated by VMkernel based on recently touched memory pages", "1.6:55", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Usage = new MetricDef("Memory_Usage", "Memory usage as percentage of total configured or available memory", "1.6:2", "QOS_MEMORY_PERC_USAGE");
        /**
         * Swap in and swap out share a fourth string and differ only in name, description and
         * code; the rate fields below measure the same flows per interval.
         */
        public static final MetricDef Memory_Swap_In = new MetricDef("Memory_Swap_In", "Amount swapped-in to memory from disk", "1.6:35", "QOS_SWAP_MEMORY_USED");
        public static final MetricDef Memory_Swap_Out = new MetricDef("Memory_Swap_Out", "Amount of memory swapped-out to disk", "1.6:36", "QOS_SWAP_MEMORY_USED");
        public static final MetricDef Memory_Swap_Target__Pct_of_Memory_ = new MetricDef("Memory_Swap_Target__Pct_of_Memory_", "Target percent for the virtual machine swap file", "1.17.2:10", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Swapped__Pct_of_Memory_ = new MetricDef("Memory_Swapped__Pct_of_Memory_", "Current percent of guest physical memory swapped out to the virtual machine's swap file by the VMkernel", "1.6:9", "QOS_MEMORY_PERC_USAGE");
        /**
         * Swap rates are per interval, while Memory_Swap_In and Memory_Swap_Out above are amounts.
         */
        public static final MetricDef Memory_Swap_In_Rate = new MetricDef("Memory_Swap_In_Rate", "Rate at which memory is swapped from disk into active memory during the interval", "1.6:52", "QOS_VMWARE_VM_MEMORY_SWAP_IN_RATE");
        public static final MetricDef Memory_Swap_Out_Rate = new MetricDef("Memory_Swap_Out_Rate", "Rate at which memory is being swapped from active memory to disk during the current interval", "1.6:53", "QOS_VMWARE_VM_MEMORY_SWAP_OUT_RATE");
        /**
         * The three host-cache fields measure swapping through the host cache rather than the
         * disk, each with its own VM-specific fourth string.
         */
        public static final MetricDef Memory_Host_Cache_Used_for_Swapping = new MetricDef("Memory_Host_Cache_Used_for_Swapping", "Space used for caching swapped pages in the host cache", "1.16.2:20", "QOS_VMWARE_VM_MEMORY_LL_SWAP_USED");
        public static final MetricDef Memory_Swap_In_Rate_from_Host_Cache = new MetricDef("Memory_Swap_In_Rate_from_Host_Cache", "Rate at which memory is being swapped from host cache into active memory", "1.16.2:21", "QOS_VMWARE_VM_MEMORY_LL_SWAP_IN_RATE");
        public static final MetricDef Memory_Swap_Out_Rate_from_Host_Cache = new MetricDef("Memory_Swap_Out_Rate_from_Host_Cache", "Rate at which memory is being swapped from active memory to host cache", "1.16.2:22", "QOS_VMWARE_VM_MEMORY_LL_SWAP_OUT_RATE");
        /**
         * Each compression and zip field uses a code starting 3.32.2. Per the descriptions,
         * Memory_Zipped and Memory_Zip_Saved are in KB.
         */
        public static final MetricDef Memory_Compressed = new MetricDef("Memory_Compressed", "Amount of memory compressed by ESX", "3.32.2:1", "QOS_VMWARE_VM_MEMORY_COMPRESSED");
        public static final MetricDef Memory_Compression_Rate = new MetricDef("Memory_Compression_Rate", "Rate of memory compression for the VM", "3.32.2:2", "QOS_VMWARE_VM_MEMORY_COMPRESSION_RATE");
        public static final MetricDef Memory_Decompression_Rate = new MetricDef("Memory_Decompression_Rate", "Rate of memory decompression for the VM", "3.32.2:3", "QOS_VMWARE_VM_MEMORY_DECOMPRESSION_RATE");
        public static final MetricDef Memory_Zipped = new MetricDef("Memory_Zipped", "Memory (KB) zipped", "3.32.2:4", "QOS_VMWARE_VM_MEMORY_ZIPPED");
        public static final MetricDef Memory_Zip_Saved = new MetricDef("Memory_Zip_Saved", "Memory (KB) saved due to memory zipping", "3.32.2:5", "QOS_VMWARE_VM_MEMORY_ZIP_SAVED");
        /**
         * Per the description, this is the percentage of time spent waiting on swapped or
         * compressed memory; it is not a duration.
         */
        public static final MetricDef Memory_Latency = new MetricDef("Memory_Latency", "Percentage of time the VM is waiting to access swapped or compressed memory", "1.6:54", "QOS_VMWARE_VM_MEMORY_LATENCY");
        /**
         * Balloon and balloon target are both percentages; the target is the value set by the
         * hypervisor kernel, and the current figure is what the memory control driver has actually
         * claimed.
         */
        public static final MetricDef Memory_Balloon__Pct_of_Memory_ = new MetricDef("Memory_Balloon__Pct_of_Memory_", "Percent of memory allocated by the virtual machine memory control driver (vmmemctl), which is installed with VMware Tools", "1.16.2:10", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Balloon_Target__Pct_of_Memory_ = new MetricDef("Memory_Balloon_Target__Pct_of_Memory_", "Target value set by VMkernal for the virtual machine's memory balloon size", "1.16.2:9", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Overhead__Pct_of_Memory_ = new MetricDef("Memory_Overhead__Pct_of_Memory_", "Percent of memory consumed by the virtualization infrastructure for running the VM", "1.16.2:14", "QOS_MEMORY_PERC_USAGE");
        /**
         * Unlike the overhead percentage above, this constant passes a VM-specific fourth string
         * and a code from the 1.17.2 group.
         */
        public static final MetricDef Memory_Reserved_Overhead = new MetricDef("Memory_Reserved_Overhead", "Memory (percent) reserved for use as the virtualization overhead for the VM", "1.17.2:17", "QOS_VMWARE_VM_MEMORY_OVERHEAD_MAX");
        public static final MetricDef Memory_Zero__Pct_of_Memory_ = new MetricDef("Memory_Zero__Pct_of_Memory_", "Percent of memory that contains 0s only", "1.6:49", "QOS_MEMORY_PERC_USAGE");
        /**
         * Per the description, entitlement is the host memory the scheduler grants the machine,
         * which can differ from both the configured size and the consumed figure.
         */
        public static final MetricDef Memory_Entitlement = new MetricDef("Memory_Entitlement", "Amount of host physical memory the VM is entitled to, as determined by the ESX scheduler", "1.17.2:18", "QOS_VMWARE_VM_MEMORY_ENTITLEMENT");
        public static final MetricDef Memory_Shared__Pct_of_Memory_ = new MetricDef("Memory_Shared__Pct_of_Memory_", "Percent of guest memory that is shared with other virtual machines, relative to a single virtual machine or to all powered-on virtual machines on a host", "1.16.2:15", "QOS_MEMORY_PERC_USAGE");
        /**
         * Granted and consumed share a code prefix but differ in code and description: one is
         * memory mapped for the machine, the other memory consumed by it.
         */
        public static final MetricDef Memory_Granted__Pct_of_Memory_ = new MetricDef("Memory_Granted__Pct_of_Memory_", "Percent of machine memory or physical memory that is mapped for a virtual machine or a host", "1.16.2:12", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Consumed__Pct_of_Memory_ = new MetricDef("Memory_Consumed__Pct_of_Memory_", "Percent of memory consumed by a virtual machine, host, or cluster", "1.16.2:11", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Active_Write = new MetricDef("Memory_Active_Write", "Amount of memory that is actively being written to by the VM", "1.17.2:16", "QOS_VMWARE_VM_MEMORY_ACTIVE_WRITE");
    }

    /**
     * System item under a virtual machine, covering heartbeat count, system uptime and
     * operating-system uptime.
     */
    @Deprecated
    public static class VM_SYSTEM extends Element {
        public VM_SYSTEM(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_SYSTEM"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Heartbeats = new MetricDef("Heartbeats", "Number of heartbeats issued per virtual machine during the interval", "1:29", "QOS_VMWARE_HEARTBEATS");
        /**
         * Total_time and OS_Uptime share a fourth string and are in seconds. A value of 86400
         * means one day since the relevant start. HOST_SYSTEM.Total_time uses a different code.
         */
        public static final MetricDef Total_time = new MetricDef("Total_time", "Total time elapsed, in seconds, since last system startup", "1.3:37", "QOS_VMWARE_TOTAL_TIME");
        public static final MetricDef OS_Uptime = new MetricDef("OS_Uptime", "Total time elapsed, in seconds, since last operating system boot-up", "1:1", "QOS_VMWARE_TOTAL_TIME");
    }
    
    /**
     * Network adapter of a virtual machine. Rates and packet counts share their codes with the
     * host adapter classes, while the drop, broadcast and error fields have VM-NIC-specific fourth
     * strings.
     */
    @Deprecated
    public static class VM_NIC extends Element {
        public VM_NIC(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_NIC"), idParent, idBaseStr, name, parent);
        }

        /**
         * Per the description, this combines the transmit and receive rates, so transmitting 300
         * and receiving 700 gives a usage of 1000 in the same unit.
         */
        public static final MetricDef Network_usage = new MetricDef("Network_usage", "Network utilization (combined transmit-rates and receive-rates) during the interval", "2.1.1:39", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Network_Data_Transmit_Rate = new MetricDef("Network_Data_Transmit_Rate", "Average rate at which data was transmitted during the interval", "2.1.1:38", "QOS_NETWORK_BYTES_SENT_PER_SECOND");
        public static final MetricDef Network_Data_Receive_Rate = new MetricDef("Network_Data_Receive_Rate", "Average rate at which data was received during the interval", "2.1.1:37", "QOS_NETWORK_BYTES_RECEIVED_PER_SECOND");
        /**
         * Each older packet field shares its code and fourth string with the rate field after it.
         * Its description asks users to move to the rate field and not to enable both at once.
         */
        public static final MetricDef Network_Packets_Transmitted = new MetricDef("Network_Packets_Transmitted", "(Deprecated) Please use 'Network Packet Transmit Rate', but do not enable both at the same time.", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packet_Transmit_Rate = new MetricDef("Network_Packet_Transmit_Rate", "Number of packets transmitted per second during the interval", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packets_Received = new MetricDef("Network_Packets_Received", "(Deprecated) Please use 'Network Packet Receive Rate', but do not enable both at the same time.", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        public static final MetricDef Network_Packet_Receive_Rate = new MetricDef("Network_Packet_Receive_Rate", "Number of packets received per second during the interval", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        /**
         * Per the descriptions, drops count packets dropped, while the broadcast and error fields
         * below count packets within the sampling interval.
         */
        public static final MetricDef Network_Receive_Packets_Dropped = new MetricDef("Network_Receive_Packets_Dropped", "Number of receives dropped", "2.1.1:6", "QOS_VMWARE_VM_NIC_DROPPED_RECEIVE_PACKETS");
        public static final MetricDef Network_Transmit_Packets_Dropped = new MetricDef("Network_Transmit_Packets_Dropped", "Number of transmits dropped", "2.1.1:7", "QOS_VMWARE_VM_NIC_DROPPED_TRANSMIT_PACKETS");
        public static final MetricDef Network_Broadcast_Packets_Received = new MetricDef("Network_Broadcast_Packets_Received", "Number of broadcast packets received during the sampling interval", "2.1.1:54", "QOS_VMWARE_VM_NIC_BROADCAST_RECEIVES");
        public static final MetricDef Network_Broadcast_Packets_Transmitted = new MetricDef("Network_Broadcast_Packets_Transmitted", "Number of broadcast packets transmitted during the sampling interval", "2.1.1:55", "QOS_VMWARE_VM_NIC_BROADCAST_TRANSMITS");
        public static final MetricDef Network_Error_Packets_Received = new MetricDef("Network_Error_Packets_Received", "Number of errors packets received during the sampling interval", "2.1.1:21", "QOS_VMWARE_VM_NIC_ERROR_RECEIVES");
        public static final MetricDef Network_Error_Packets_Transmitted = new MetricDef("Network_Error_Packets_Transmitted", "Number of errors packets transmitted during the sampling interval", "2.1.1:22", "QOS_VMWARE_VM_NIC_ERROR_TRANSMITS");
    }

    /**
     * Aggregate of a virtual machine's network adapters. It uses the same names and codes as
     * VM_NIC, and the drop, broadcast and error fields have aggregate-specific fourth strings.
     */
    @Deprecated
    public static class VM_NIC_AGGREGATE extends Element {
        public VM_NIC_AGGREGATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_NIC_AGGREGATE"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Network_usage = new MetricDef("Network_usage", "Network utilization (combined transmit-rates and receive-rates) during the interval", "2.1.1:39", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Network_Data_Transmit_Rate = new MetricDef("Network_Data_Transmit_Rate", "Average rate at which data was transmitted during the interval", "2.1.1:38", "QOS_NETWORK_BYTES_SENT_PER_SECOND");
        public static final MetricDef Network_Data_Receive_Rate = new MetricDef("Network_Data_Receive_Rate", "Average rate at which data was received during the interval", "2.1.1:37", "QOS_NETWORK_BYTES_RECEIVED_PER_SECOND");
        /**
         * The same older-versus-rate pairing as in VM_NIC applies here: each pair shares its code,
         * and the description warns against enabling both.
         */
        public static final MetricDef Network_Packets_Transmitted = new MetricDef("Network_Packets_Transmitted", "(Deprecated) Please use 'Network Packet Transmit Rate', but do not enable both at the same time.", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packet_Transmit_Rate = new MetricDef("Network_Packet_Transmit_Rate", "Number of packets transmitted per second during the interval", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packets_Received = new MetricDef("Network_Packets_Received", "(Deprecated) Please use 'Network Packet Receive Rate', but do not enable both at the same time.", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        public static final MetricDef Network_Packet_Receive_Rate = new MetricDef("Network_Packet_Receive_Rate", "Number of packets received per second during the interval", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        /**
         * The fourth strings from here on end in AGGREGATE naming, which separates these values
         * from the per-adapter ones in VM_NIC.
         */
        public static final MetricDef Network_Receive_Packets_Dropped = new MetricDef("Network_Receive_Packets_Dropped", "Number of receives dropped", "2.1.1:6", "QOS_VMWARE_VM_NIC_AGGREGATE_RECEIVES_DROPPED");
        public static final MetricDef Network_Transmit_Packets_Dropped = new MetricDef("Network_Transmit_Packets_Dropped", "Number of transmits dropped", "2.1.1:7", "QOS_VMWARE_VM_NIC_AGGREGATE_TRANSMITS_DROPPED");
        public static final MetricDef Network_Broadcast_Packets_Received = new MetricDef("Network_Broadcast_Packets_Received", "Number of broadcast packets received during the sampling interval", "2.1.1:54", "QOS_VMWARE_VM_NIC_AGGREGATE_BROADCAST_RECEIVES");
        public static final MetricDef Network_Broadcast_Packets_Transmitted = new MetricDef("Network_Broadcast_Packets_Transmitted", "Number of broadcast packets transmitted during the sampling interval", "2.1.1:55", "QOS_VMWARE_VM_NIC_AGGREGATE_BROADCAST_TRANSMITS");
        public static final MetricDef Network_Error_Packets_Received = new MetricDef("Network_Error_Packets_Received", "Number of errors packets received during the sampling interval", "2.1.1:21", "QOS_VMWARE_VM_NIC_AGGREGATE_ERROR_RECEIVES");
        public static final MetricDef Network_Error_Packets_Transmitted = new MetricDef("Network_Error_Packets_Transmitted", "Number of errors packets transmitted during the sampling interval", "2.1.1:22", "QOS_VMWARE_VM_NIC_AGGREGATE_ERROR_TRANSMITS");
    }

    /**
     * Disk item of a virtual machine. Its per-second request and command fields share codes with
     * the host disk classes and use VM-specific fourth strings where they differ.
     */
    @Deprecated
    public static class VM_DISK extends Element {
        public VM_DISK(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_DISK"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Disk_Read_Requests = new MetricDef("Disk_Read_Requests", "Disk reads per second during the collection interval", "1.1:27", "QOS_DISK_READ_REQUEST");
        public static final MetricDef Disk_Write_Requests = new MetricDef("Disk_Write_Requests", "Disk writes per second during the collection interval", "1.1:28", "QOS_DISK_WRITE_REQUEST");
        /**
         * The averaged read and write command fields use VM-specific fourth strings, while the
         * request fields above use generic ones.
         */
        public static final MetricDef Disk_Number_Read_Averaged = new MetricDef("Disk_Number_Read_Averaged", "Average number of read commands issued per second to the virtual disk during the collection interval", "1.1:21", "QOS_VMWARE_VM_DISK_READ_COMMANDS_PER_SECOND");
        public static final MetricDef Disk_Number_Write_Averaged = new MetricDef("Disk_Number_Write_Averaged", "Average number of write commands issued per second to the virtual disk during the collection interval", "1.1:22", "QOS_VMWARE_VM_DISK_WRITE_COMMANDS_PER_SECOND");
        public static final MetricDef Disk_Write_Rate = new MetricDef("Disk_Write_Rate", "Rate of writing data to the virtual disk", "1.1:30", "QOS_DISK_WRITE");
        public static final MetricDef Disk_Read_Rate = new MetricDef("Disk_Read_Rate", "Rate of reading data from the virtual disk", "1.1:29", "QOS_DISK_READ");
        /**
         * Here Disk_Usage passes QOS_DISK_READWRITE, whereas HOST_DISK and StorageVolume pass
         * QOS_VMWARE_VARIABLE under the same name and code.
         */
        public static final MetricDef Disk_Usage = new MetricDef("Disk_Usage", "Aggregated disk I/O rate. For hosts, this metric includes the rates for all virtual machines running on the host during the collection interval.", "1.1:31", "QOS_DISK_READWRITE");
        public static final MetricDef Disk_Commands_Issued = new MetricDef("Disk_Commands_Issued", "Number of SCSI commands issued during the collection interval", "1.1:35", "QOS_DISK_COMMANDS_ISSUED");
        public static final MetricDef Disk_Commands_Aborts = new MetricDef("Disk_Commands_Aborts", "Number of SCSI commands terminated during the collection interval", "1.1:34", "QOS_DISK_COMMANDS_ABORTED");
        /**
         * Uses the same 3.32 code as the host-side Disk_Commands_Averaged, with a VM-specific
         * fourth string.
         */
        public static final MetricDef Disk_Commands_Averaged = new MetricDef("Disk_Commands_Averaged", "Average number of SCSI commands issued per second during the collection interval", "3.32:7", "QOS_VMWARE_VM_DISK_COMMANDS_AVERAGED");
        public static final MetricDef Disk_Bus_Resets = new MetricDef("Disk_Bus_Resets", "Number of SCSI-bus reset commands issued during the collection interval", "1.1:36", "QOS_DISK_BUS_RESETS");
    }

    /**
     * Disk aggregate of a virtual machine. It has no averaged-command fields but adds
     * Disk_Highest_Latency.
     */
    @Deprecated
    public static class VM_DISK_AGGREGATE extends Element {
        public VM_DISK_AGGREGATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_DISK_AGGREGATE"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Disk_Read_Requests = new MetricDef("Disk_Read_Requests", "Disk reads per second during the collection interval", "1.1:27", "QOS_DISK_READ_REQUEST");
        public static final MetricDef Disk_Write_Requests = new MetricDef("Disk_Write_Requests", "Disk writes per second during the collection interval", "1.1:28", "QOS_DISK_WRITE_REQUEST");
        public static final MetricDef Disk_Write_Rate = new MetricDef("Disk_Write_Rate", "Rate of writing data to the virtual disk", "1.1:30", "QOS_DISK_WRITE");
        public static final MetricDef Disk_Read_Rate = new MetricDef("Disk_Read_Rate", "Rate of reading data from the virtual disk", "1.1:29", "QOS_DISK_READ");
        /**
         * Per the description, this is the highest single latency rather than an average: disks at
         * 3, 7 and 12 report 12.
         */
        public static final MetricDef Disk_Highest_Latency = new MetricDef("Disk_Highest_Latency", "Highest latency value across all disks used by the host", "3.32:8", "QOS_VMWARE_VM_DISK_AGGREGATE_MAX_TOTAL_LATENCY");
        public static final MetricDef Disk_Usage = new MetricDef("Disk_Usage", "Aggregated disk I/O rate. For hosts, this metric includes the rates for all virtual machines running on the host during the collection interval.", "1.1:31", "QOS_DISK_READWRITE");
        public static final MetricDef Disk_Commands_Issued = new MetricDef("Disk_Commands_Issued", "Number of SCSI commands issued during the collection interval", "1.1:35", "QOS_DISK_COMMANDS_ISSUED");
        public static final MetricDef Disk_Commands_Aborts = new MetricDef("Disk_Commands_Aborts", "Number of SCSI commands terminated during the collection interval", "1.1:34", "QOS_DISK_COMMANDS_ABORTED");
        public static final MetricDef Disk_Bus_Resets = new MetricDef("Disk_Bus_Resets", "Number of SCSI-bus reset commands issued during the collection interval", "1.1:36", "QOS_DISK_BUS_RESETS");
    }

    /**
     * Virtual disk item with four fields whose codes match the read, write and latency fields
     * elsewhere and whose fourth strings are specific to this type.
     */
    @Deprecated
    public static class VIRTUAL_DISK extends Element {
        public VIRTUAL_DISK(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VIRTUAL_DISK"), idParent, idBaseStr, name, parent);
        }

        /**
         * Although the names say averaged per second, these pass the same codes as the
         * Disk_Read_Requests and Disk_Write_Requests constants in the disk classes.
         */
        public static final MetricDef Disk_Average_Read_Requests_Per_Second = new MetricDef("Disk_Average_Read_Requests_Per_Second", "Average number of read commands issued per second to the virtual disk during the collection interval", "1.1:27", "QOS_VMWARE_VIRTUAL_DISK_READ_REQUEST");
        public static final MetricDef Disk_Average_Write_Requests_Per_Second = new MetricDef("Disk_Average_Write_Requests_Per_Second", "Average number of write commands issued per second to the virtual disk during the collection interval", "1.1:28", "QOS_VMWARE_VIRTUAL_DISK_WRITE_REQUEST");
        public static final MetricDef Disk_Total_Write_Latency = new MetricDef("Disk_Total_Write_Latency", "The average time a write to the virtual disk takes", "1.1:44", "QOS_VMWARE_VIRTUAL_DISK_WRITE_LATENCY");
        public static final MetricDef Disk_Total_Read_Latency = new MetricDef("Disk_Total_Read_Latency", "The average time a read from the virtual disk takes", "1.1:45", "QOS_VMWARE_VIRTUAL_DISK_READ_LATENCY");
    }

    /**
     * Disk as seen from inside the guest. Its capacity and free fields use the same codes as
     * DATASTORE's, but the descriptions give them in MB, not GB.
     */
    @Deprecated
    public static class VM_GUEST_DISK extends Element {
        public VM_GUEST_DISK(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_GUEST_DISK"), idParent, idBaseStr, name, parent);
        }
        
        public static final MetricDef Capacity = new MetricDef("Capacity", "Guest disk capacity in MB", "1.1:9", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Free = new MetricDef("Free", "Guest disk free in MB", "1.1:12", "QOS_VMWARE_VARIABLE");
        /**
         * Per the descriptions, the three values relate directly: 2048 MB free on an 8192 MB
         * capacity gives 25 here.
         */
        public static final MetricDef Free__in_Pct_of_Capacity_ = new MetricDef("Free__in_Pct_of_Capacity_", "Guest disk free in % of capacity.", "1.1:14", "QOS_VMWARE_VARIABLE");
    }

    /**
     * Power item of a virtual machine with one usage field; HOST_POWER uses the same code with a
     * host-specific fourth string.
     */
    @Deprecated
    public static class VM_POWER extends Element {
        public VM_POWER(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VM_POWER"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Usage = new MetricDef("Usage", "Current power usage", "1.14:1", "QOS_VMWARE_VM_POWER_USAGE");
    }

    /**
     * Host item holding identity, CPU and memory sizes, state scales, event and alarm, and counts
     * of virtual machines. Many constants match ComputerSystem's, and the power state here is
     * named HostPowerState.
     */
    @Deprecated
    public static class HOST extends Element {
        public HOST(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST"), idParent, idBaseStr, name, parent);
        }

        /**
         * Same arguments as ComputerSystem.Status, including the 0 gray to 3 red scale and the
         * QOS_STATUS fourth string.
         */
        public static final MetricDef Status = new MetricDef("Status", "The overall alarm status of the host  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1:12", "QOS_STATUS");
        public static final MetricDef HostName = new MetricDef("HostName", "The name of the host", "1:14", "");
        public static final MetricDef FullName = new MetricDef("FullName", "Info about the host", "1.16:15", "");
        public static final MetricDef NumCpuCores = new MetricDef("NumCpuCores", "Number of physical CPU cores on the host.", "1.5:32", "QOS_COUNTER");
        public static final MetricDef NumCpuThreads = new MetricDef("NumCpuThreads", "Number of physical CPU threads on the host.", "1.5:34", "QOS_COUNTER");
        public static final MetricDef NumCpuPackages = new MetricDef("NumCpuPackages", "Number of physical CPU packages on the host.", "1.5:33", "QOS_COUNTER");
        public static final MetricDef IsInMaintenanceMode = new MetricDef("IsInMaintenanceMode", "Is the running state in maintenance mode", "1:16", "QOS_VMWARE_VARIABLE");
        /**
         * The host scale 0 poweredOff, 1 poweredOn, 2 standBy, 3 unknown uses the same code as
         * ComputerSystem.PowerState but a different fourth string.
         */
        public static final MetricDef HostPowerState = new MetricDef("HostPowerState", "The current power state of the ESX Host  [0 (poweredOff), 1 (poweredOn), 2 (standBy), 3 (unknown)]", "1.16:18", "QOS_VMWARE_VARIABLE");
        public static final MetricDef MemorySize = new MetricDef("MemorySize", "Total amount of physical memory on the host in Mbytes.", "1.6:29", "QOS_MEMORY_CAPACITY");
        /**
         * Per the description, connection state is three-valued: 0 disconnected, 1 connected, 2
         * notResponding. A reader must not treat it as a boolean.
         */
        public static final MetricDef IsConnected = new MetricDef("IsConnected", "The running state of the host  [0 (disconnected), 1 (connected), 2 (notResponding)]", "1.16:16", "QOS_VMWARE_VARIABLE");
        /**
         * Per the description, total host CPU speed is mhz times numCpuCores, so 8 cores at 2400
         * MHz give 19200 MHz. The value may be an average when core speeds differ.
         */
        public static final MetricDef mhz = new MetricDef("mhz", "CPU speed per core. This might be an averaged value if the speed is not uniform across all cores. The total CPU speed of the box is defined as mhz * numCpuCores", "1.5:25", "QOS_VMWARE_VARIABLE");
        public static final MetricDef HostAsHashValue = new MetricDef("HostAsHashValue", "Unique identification of the host as a hash code", "1:15", "QOS_VMWARE_VARIABLE");
        /**
         * In MHz, per the description, so it can be set against mhz times NumCpuCores: 4800 used
         * of 19200 available is 25 percent.
         */
        public static final MetricDef HostOverallCpuUsage = new MetricDef("HostOverallCpuUsage", "Aggregated CPU usage across all cores on the host in MHz.", "1.5:35", "QOS_CPU_USAGE_MHZ");
        /**
         * Per the description, this is only available while the host is connected; see IsConnected
         * above.
         */
        public static final MetricDef OverallMemoryUsage = new MetricDef("OverallMemoryUsage", "Physical memory usage on the host in MB.  This is only available if the host is connected.", "1.6:1", "QOS_MEMORY_USAGE");
        public static final MetricDef Host_Numeric_Sensor_Info_Status = new MetricDef("Host_Numeric_Sensor_Info_Status", "not used", "not used", "not used");
        public static final MetricDef Host_Memory_Status_Info = new MetricDef("Host_Memory_Status_Info", "not used", "not used", "not used");
        public static final MetricDef Host_CPU_Status_Info = new MetricDef("Host_CPU_Status_Info", "not used", "not used", "not used");
        public static final MetricDef Host_Virtual_Switch = new MetricDef("Host_Virtual_Switch", "Monitors host virtual switches", "not used", "not used");
        public static final MetricDef Service = new MetricDef("Service", "not used", "not used", "not used");
        /**
         * The fourth argument is the text "null", the same as in the other Event and Alarm
         * constants.
         */
        public static final MetricDef Event = new MetricDef("Event", "Event (3=error, 2=warning, 1=info, 0=user)", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "Alarm (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
        /**
         * Per the description, the threshold is strictly higher than 10 percent CPU Ready, so a VM
         * at 12 percent is counted and one at exactly 10 percent is not.
         */
        public static final MetricDef Num_VMs_With_High_Ready = new MetricDef("Num_VMs_With_High_Ready", "Number of VMs on this host with CPU Ready higher than 10%", "3.32:5", "QOS_VMWARE_HOST_NUM_VMS_HIGH_READY");
        /**
         * Counts virtual machines on this host with any memory ballooning, per the description;
         * RESOURCE_POOL and VIRTUAL_APP have like-named fields with pool-specific fourth strings.
         */
        public static final MetricDef Num_VMs_Ballooning = new MetricDef("Num_VMs_Ballooning", "Number of VMs on this host with memory ballooning", "3.32:6", "QOS_VMWARE_HOST_NUM_VMS_BALLOONING");
        /**
         * VMCount counts all machines on the host and VMCountActive only active ones, so 20 and 14
         * mean six machines are not active.
         */
        public static final MetricDef VMCount = new MetricDef("VMCount", "Number of VMs on this host", "1.16:11", "QOS_COUNTER");
        public static final MetricDef VMCountActive = new MetricDef("VMCountActive", "Number of active VMs on this host", "1.16:12", "QOS_COUNTER");
    }

    /**
     * Per-CPU item of a host with three percent fields whose codes match VM_CPU's like-named ones.
     * The idle field here is named CPU_Idle_Time rather than CPU_Idle.
     */
    @Deprecated
    public static class HOST_CPU extends Element {
        public HOST_CPU(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_CPU"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef CPU_Used__Pct_of_available_ = new MetricDef("CPU_Used__Pct_of_available_", "Total CPU usage", "1.5.1:9", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Usage__Average_Rate_ = new MetricDef("CPU_Usage__Average_Rate_", "CPU usage as a percentage during the interval", "1.5.1:1", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Idle_Time__Pct_of_available_ = new MetricDef("CPU_Idle_Time__Pct_of_available_", "Percentage of time that the CPU spent in an idle state", "1.5.1:5", "QOS_CPU_USAGE");
    }

    /**
     * CPU aggregate of a host. Its codes match VM_CPU_AGGREGATE's like-named fields, and it adds a
     * reserved-capacity percentage.
     */
    @Deprecated
    public static class HOST_CPU_AGGREGATE extends Element {
        public HOST_CPU_AGGREGATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_CPU_AGGREGATE"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef CPU_Used__Pct_of_available_ = new MetricDef("CPU_Used__Pct_of_available_", "Total CPU usage", "1.5:36", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Usage__Average_Rate_ = new MetricDef("CPU_Usage__Average_Rate_", "CPU usage as a percentage during the interval", "1.5:1", "QOS_CPU_USAGE");
        /**
         * This MHz value passes QOS_CPU_USAGE like the percentages around it; only the name and
         * description give its unit.
         */
        public static final MetricDef CPU_Usage_in_MHz__Average_ = new MetricDef("CPU_Usage_in_MHz__Average_", "CPU usage in megahertz during the interval", "1.5:35", "QOS_CPU_USAGE");
        public static final MetricDef CPU_Idle_Time__Pct_of_available_ = new MetricDef("CPU_Idle_Time__Pct_of_available_", "Percentage of time that the CPU spent in an idle state", "1.5:5", "QOS_CPU_USAGE");
        /**
         * Per the description, reserved capacity is a percentage of mhz times NumCpuCores. With
         * 19200 MHz in total, 4800 MHz reserved gives 25.
         */
        public static final MetricDef CPU_Reserved_Capacity__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_Reserved_Capacity__Pct_of_mhz_NumCpuCores_", "CPU Reserved Capacity (% of mhz*NumCpuCores)", "1.16.1:8", "QOS_CPU_USAGE");
    }

    /**
     * Resource CPU figures for a host. Every constant carries the same arguments as the like-named
     * one in VM_RES_CPU.
     */
    @Deprecated
    public static class HOST_RES_CPU extends Element {
        public HOST_RES_CPU(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_RES_CPU"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef CPU_sample_count = new MetricDef("CPU_sample_count", "CPU sample count", "3.32.4:16", "QOS_VMWARE_VARIABLE");
        public static final MetricDef CPU_sample_period = new MetricDef("CPU_sample_period", "CPU sample period", "3.32.4:17", "QOS_VMWARE_VARIABLE");
        /**
         * The refused, peak and average fields follow the same five groups over 1, 5 and 15
         * minutes as in VM_RES_CPU, each passing QOS_CPU_USAGE.
         */
        public static final MetricDef CPU_refused_average_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_refused_average_over_1_min__Pct_of_mhz_NumCpuCores_", "Amount of CPU resources over the limit that were refused, average over 1 minute", "3.32.4:1", "QOS_CPU_USAGE");
        public static final MetricDef CPU_refused_average_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_refused_average_over_5_min__Pct_of_mhz_NumCpuCores_", "Amount of CPU resources over the limit that were refused, average over 5 minutes", "3.32.4:2", "QOS_CPU_USAGE");
        public static final MetricDef CPU_refused_average_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_refused_average_over_15_min__Pct_of_mhz_NumCpuCores_", "Amount of CPU resources over the limit that were refused, average over 15 minutes", "3.32.4:3", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_peak_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_peak_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU running peak over 1 minute", "3.32.4:4", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_peak_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_peak_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU running peak over 5 minutes", "3.32.4:5", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_peak_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_peak_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU running peak over 15 minutes", "3.32.4:6", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_peak_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_peak_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU active peak over 1 minute", "3.32.4:7", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_peak_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_peak_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU active peak over 5 minutes", "3.32.4:8", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_peak_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_peak_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU active peak over 15 minutes", "3.32.4:9", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_average_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_average_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU active average over 1 minute", "3.32.4:10", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_average_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_average_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU active average over 5 minutes", "3.32.4:11", "QOS_CPU_USAGE");
        public static final MetricDef CPU_active_average_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_active_average_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU active average over 15 minutes", "3.32.4:12", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_average_over_1_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_average_over_1_min__Pct_of_mhz_NumCpuCores_", "CPU running average over 1 minute", "3.32.4:13", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_average_over_5_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_average_over_5_min__Pct_of_mhz_NumCpuCores_", "CPU running average over 5 minutes", "3.32.4:14", "QOS_CPU_USAGE");
        public static final MetricDef CPU_running_average_over_15_min__Pct_of_mhz_NumCpuCores_ = new MetricDef("CPU_running_average_over_15_min__Pct_of_mhz_NumCpuCores_", "CPU running average over 15 minutes", "3.32.4:15", "QOS_CPU_USAGE");
    }

    /**
     * Host memory item. Its percent fields are named against MemorySize, and several use
     * HOST-specific fourth strings where VM_MEMORY uses VM-specific ones under the same codes.
     */
    @Deprecated
    public static class HOST_MEMORY extends Element {
        public HOST_MEMORY(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_MEMORY"), idParent, idBaseStr, name, parent);
        }

        /**
         * Percent of MemorySize: 8192 MB active on a 65536 MB host gives 12.5.
         */
        public static final MetricDef Memory_Active__Pct_of_MemorySize_ = new MetricDef("Memory_Active__Pct_of_MemorySize_", "Percent of memory that is actively used, as estimated by VMkernel based on recently touched memory pages", "1.6:55", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Usage = new MetricDef("Memory_Usage", "Memory usage as percentage of total configured or available memory", "1.6:2", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Swap_In = new MetricDef("Memory_Swap_In", "Amount swapped-in to memory from disk", "1.6:35", "QOS_SWAP_MEMORY_USED");
        public static final MetricDef Memory_Swap_Out = new MetricDef("Memory_Swap_Out", "Amount of memory swapped-out to disk", "1.6:36", "QOS_SWAP_MEMORY_USED");
        public static final MetricDef Memory_Swap_Target__Pct_of_MemorySize_ = new MetricDef("Memory_Swap_Target__Pct_of_MemorySize_", "Target size for the virtual machine swap file", "1.17.2:10", "QOS_MEMORY_PERC_USAGE");
        /**
         * Memory_Swapped and Memory_Swap_Used below share a code but pass different fourth strings
         * and carry different descriptions.
         */
        public static final MetricDef Memory_Swapped__Pct_of_MemorySize_ = new MetricDef("Memory_Swapped__Pct_of_MemorySize_", "Current percent of guest physical memory swapped out to the virtual machine's swap file by the VMkernel", "1.6:9", "QOS_VMWARE_VARIABLE");
        /**
         * The swap rates and host-cache fields mirror VM_MEMORY's with HOST-specific fourth
         * strings.
         */
        public static final MetricDef Memory_Swap_In_Rate = new MetricDef("Memory_Swap_In_Rate", "Rate at which memory is swapped from disk into active memory during the interval", "1.6:52", "QOS_VMWARE_HOST_MEMORY_SWAP_IN_RATE");
        public static final MetricDef Memory_Swap_Out_Rate = new MetricDef("Memory_Swap_Out_Rate", "Rate at which memory is being swapped from active memory to disk during the current interval", "1.6:53", "QOS_VMWARE_HOST_MEMORY_SWAP_OUT_RATE");
        public static final MetricDef Memory_Host_Cache_Used_for_Swapping = new MetricDef("Memory_Host_Cache_Used_for_Swapping", "Space used for caching swapped pages in the host cache", "1.16.2:20", "QOS_VMWARE_HOST_MEMORY_LL_SWAP_USED");
        public static final MetricDef Memory_Swap_In_Rate_from_Host_Cache = new MetricDef("Memory_Swap_In_Rate_from_Host_Cache", "Rate at which memory is being swapped from host cache into active memory", "1.16.2:21", "QOS_VMWARE_HOST_MEMORY_LL_SWAP_IN_RATE");
        public static final MetricDef Memory_Swap_Out_Rate_from_Host_Cache = new MetricDef("Memory_Swap_Out_Rate_from_Host_Cache", "Rate at which memory is being swapped from active memory to host cache", "1.16.2:22", "QOS_VMWARE_HOST_MEMORY_LL_SWAP_OUT_RATE");
        public static final MetricDef Memory_Swap_Used__Pct_of_MemorySize_ = new MetricDef("Memory_Swap_Used__Pct_of_MemorySize_", "Amount of memory that is used by swap", "1.6:9", "QOS_MEMORY_PERC_USAGE");
        /**
         * Compression fields use the 3.32.2 codes also used by VM_MEMORY, with host-specific
         * fourth strings; this class has no zip fields.
         */
        public static final MetricDef Memory_Compressed = new MetricDef("Memory_Compressed", "Amount of memory compressed by ESX", "3.32.2:1", "QOS_VMWARE_HOST_MEMORY_COMPRESSED");
        public static final MetricDef Memory_Compression_Rate = new MetricDef("Memory_Compression_Rate", "Rate of memory compression for the VM", "3.32.2:2", "QOS_VMWARE_HOST_MEMORY_COMPRESSION_RATE");
        public static final MetricDef Memory_Decompression_Rate = new MetricDef("Memory_Decompression_Rate", "Rate of memory decompression for the VM", "3.32.2:3", "QOS_VMWARE_HOST_MEMORY_DECOMPRESSION_RATE");
        public static final MetricDef Memory_Latency = new MetricDef("Memory_Latency", "Percentage of time the VM is waiting to access swapped or compressed memory", "1.6:54", "QOS_VMWARE_HOST_MEMORY_LATENCY");
        /**
         * Per the description, this is the sum over all virtual machines plus services on the
         * host, as a percentage of MemorySize: 4096 MB ballooned on 65536 MB gives 6.25.
         */
        public static final MetricDef Memory_Balloon__Pct_of_MemorySize_ = new MetricDef("Memory_Balloon__Pct_of_MemorySize_", "Percent of memory allocated by the virtual machine memory control driver (vmmemctl), which is installed with VMware Tools. This is the sum of all virtual machine values, plus vSphere services on the host, as a percent of memory size.", "1.16.2:10", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Balloon_Target__Pct_of_MemorySize_ = new MetricDef("Memory_Balloon_Target__Pct_of_MemorySize_", "Target percentage value set by VMkernal for the virtual machine's memory balloon size", "1.16.2:9", "QOS_MEMORY_PERC_USAGE");
        /**
         * Per the description, host overhead totals the overhead of powered-on machines plus host
         * services, so it is at least as large as any single machine's share.
         */
        public static final MetricDef Memory_Overhead__Pct_of_MemorySize_ = new MetricDef("Memory_Overhead__Pct_of_MemorySize_", "Total of all overhead metrics for powered-on virtual machines, plus the overhead of running vSphere services on the host.", "1.16.2:14", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Reserved_Overhead__Pct_of_MemorySize_ = new MetricDef("Memory_Reserved_Overhead__Pct_of_MemorySize_", "Memory (percent) reserved for use as the virtualization overhead", "1.16.2.23", "QOS_VMWARE_HOST_MEMORY_OVERHEAD_MAX");
        public static final MetricDef Memory_Zero__Pct_of_MemorySize_ = new MetricDef("Memory_Zero__Pct_of_MemorySize_", "Memory that contains 0s only", "1.6:49", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Shared__Pct_of_MemorySize_ = new MetricDef("Memory_Shared__Pct_of_MemorySize_", "Percent of guest memory that is shared with other virtual machines, relative to a single virtual machine or to all powered-on virtual machines on a host", "1.16.2:15", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Shared_Common__Pct_of_MemorySize_ = new MetricDef("Memory_Shared_Common__Pct_of_MemorySize_", "Memory shared common (% of Memory Size)", "1.16.2:16", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Granted__Pct_of_MemorySize_ = new MetricDef("Memory_Granted__Pct_of_MemorySize_", "Percent of machine memory or physical memory that is mapped for a virtual machine or a host", "1.16.2:12", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Consumed__Pct_of_MemorySize_ = new MetricDef("Memory_Consumed__Pct_of_MemorySize_", "Percent of memory consumed by a virtual machine, host, or cluster", "1.16.2:11", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Active_Write = new MetricDef("Memory_Active_Write", "Amount of memory that is actively being written to by the host", "1.16.2:24", "QOS_VMWARE_HOST_MEMORY_ACTIVE_WRITE");
        /**
         * Memory_State passes its own fourth string, QOS_MEMORY_STATE; its description says only
         * that it is the latest state, giving no scale.
         */
        public static final MetricDef Memory_State = new MetricDef("Memory_State", "Latest memory state", "1.6:48", "QOS_MEMORY_STATE");
        /**
         * The heap-free field passes the same code as Memory_Balloon_Target__Pct_of_MemorySize_
         * above, while the heap field uses the next code.
         */
        public static final MetricDef Memory_Heap_Free__Pct_of_MemorySize_ = new MetricDef("Memory_Heap_Free__Pct_of_MemorySize_", "Memory heap free (% of MemorySize)", "1.16.2:9", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Heap__Pct_of_MemorySize_ = new MetricDef("Memory_Heap__Pct_of_MemorySize_", "Memory heap (% of MemorySize)", "1.16.2:8", "QOS_MEMORY_PERC_USAGE");
        /**
         * Reserved capacity and unreserved are separate fields with their own codes; this code
         * does not derive either one from the other.
         */
        public static final MetricDef Memory_Reserved_Capacity__Pct_of_MemorySize_ = new MetricDef("Memory_Reserved_Capacity__Pct_of_MemorySize_", "Total amount of memory reservation used by powered-on virtual machines and vSphere services on the host", "1.16.2:13", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Unreserved__Pct_of_MemorySize_ = new MetricDef("Memory_Unreserved__Pct_of_MemorySize_", "Memory unreserved (% of Memory Size)", "1.16.2:17", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_used_by_vmkernel__Pct_of_MemorySize_ = new MetricDef("Memory_used_by_vmkernel__Pct_of_MemorySize_", "Amount of machine memory used by VMkernel for core functionality, such as device drivers and other internal uses", "1.16.2:18", "QOS_MEMORY_PERC_USAGE");
    }

    /**
     * System item of a host with heartbeat, uptime and one CPU resource percentage.
     */
    @Deprecated
    public static class HOST_SYSTEM extends Element {
        public HOST_SYSTEM(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_SYSTEM"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Heartbeats = new MetricDef("Heartbeats", "Number of heartbeats issued per virtual machine during the interval", "1:29", "QOS_VMWARE_HEARTBEATS");
        /**
         * Same name and fourth string as VM_SYSTEM.Total_time but a different code; the value is
         * in seconds since system startup.
         */
        public static final MetricDef Total_time = new MetricDef("Total_time", "Total time elapsed, in seconds, since last system startup", "1:1", "QOS_VMWARE_TOTAL_TIME");
        /**
         * Per the field name, the percentage is of mhz times NumCpuCores, like the HOST_RES_CPU
         * fields.
         */
        public static final MetricDef Resource_CPU_Usage_in_MHz__Pct_of_mhz_NumCpuCores_ = new MetricDef("Resource_CPU_Usage_in_MHz__Pct_of_mhz_NumCpuCores_", "Average CPU usage in Percent", "1.9:2", "QOS_VMWARE_HOST_SYSTEM_RESOURCE_CPU_USAGE_PCT");
    }

    /**
     * Network adapter of a host. Names and codes match VM_NIC, and the drop, broadcast and error
     * fields use HOST-specific fourth strings.
     */
    @Deprecated
    public static class HOST_NIC extends Element {
        public HOST_NIC(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_NIC"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Network_usage = new MetricDef("Network_usage", "Network utilization (combined transmit-rates and receive-rates) during the interval", "2.1.1:39", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Network_Data_Transmit_Rate = new MetricDef("Network_Data_Transmit_Rate", "Average rate at which data was transmitted during the interval", "2.1.1:38", "QOS_NETWORK_BYTES_SENT_PER_SECOND");
        public static final MetricDef Network_Data_Receive_Rate = new MetricDef("Network_Data_Receive_Rate", "Average rate at which data was received during the interval", "2.1.1:37", "QOS_NETWORK_BYTES_RECEIVED_PER_SECOND");
        /**
         * As in the VM classes, the older packet fields share code and fourth string with the rate
         * fields, and the descriptions say not to enable both.
         */
        public static final MetricDef Network_Packets_Transmitted = new MetricDef("Network_Packets_Transmitted", "(Deprecated) Please use 'Network Packet Transmit Rate', but do not enable both at the same time.", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packet_Transmit_Rate = new MetricDef("Network_Packet_Transmit_Rate", "Number of packets transmitted per second during the interval", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packets_Received = new MetricDef("Network_Packets_Received", "(Deprecated) Please use 'Network Packet Receive Rate', but do not enable both at the same time.", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        public static final MetricDef Network_Packet_Receive_Rate = new MetricDef("Network_Packet_Receive_Rate", "Number of packets received per second during the interval", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        /**
         * From here on, the fourth strings are specific to a host adapter and separate these
         * values from the virtual machine ones with the same codes.
         */
        public static final MetricDef Network_Receive_Packets_Dropped = new MetricDef("Network_Receive_Packets_Dropped", "Number of receives dropped", "2.1.1:6", "QOS_VMWARE_HOST_NIC_DROPPED_RECEIVE_PACKETS");
        public static final MetricDef Network_Transmit_Packets_Dropped = new MetricDef("Network_Transmit_Packets_Dropped", "Number of transmits dropped", "2.1.1:7", "QOS_VMWARE_HOST_NIC_DROPPED_TRANSMIT_PACKETS");
        public static final MetricDef Network_Broadcast_Packets_Received = new MetricDef("Network_Broadcast_Packets_Received", "Number of broadcast packets received during the sampling interval", "2.1.1:54", "QOS_VMWARE_HOST_NIC_BROADCAST_RECEIVES");
        public static final MetricDef Network_Broadcast_Packets_Transmitted = new MetricDef("Network_Broadcast_Packets_Transmitted", "Number of broadcast packets transmitted during the sampling interval", "2.1.1:55", "QOS_VMWARE_HOST_NIC_BROADCAST_TRANSMITS");
        public static final MetricDef Network_Error_Packets_Received = new MetricDef("Network_Error_Packets_Received", "Number of errors packets received during the sampling interval", "2.1.1:21", "QOS_VMWARE_HOST_NIC_ERROR_RECEIVES");
        public static final MetricDef Network_Error_Packets_Transmitted = new MetricDef("Network_Error_Packets_Transmitted", "Number of errors packets transmitted during the sampling interval", "2.1.1:22", "QOS_VMWARE_HOST_NIC_ERROR_TRANSMITS");
    }

    /**
     * Aggregate of a host's network adapters, following VM_NIC_AGGREGATE's pattern with
     * HOST-specific fourth strings.
     */
    @Deprecated
    public static class HOST_NIC_AGGREGATE extends Element {
        public HOST_NIC_AGGREGATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_NIC_AGGREGATE"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Network_usage = new MetricDef("Network_usage", "Network utilization (combined transmit-rates and receive-rates) during the interval", "2.1.1:39", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Network_Data_Transmit_Rate = new MetricDef("Network_Data_Transmit_Rate", "Average rate at which data was transmitted during the interval", "2.1.1:38", "QOS_NETWORK_BYTES_SENT_PER_SECOND");
        public static final MetricDef Network_Data_Receive_Rate = new MetricDef("Network_Data_Receive_Rate", "Average rate at which data was received during the interval", "2.1.1:37", "QOS_NETWORK_BYTES_RECEIVED_PER_SECOND");
        public static final MetricDef Network_Packets_Transmitted = new MetricDef("Network_Packets_Transmitted", "(Deprecated) Please use 'Network Packet Transmit Rate', but do not enable both at the same time.", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packet_Transmit_Rate = new MetricDef("Network_Packet_Transmit_Rate", "Number of packets transmitted per second during the interval", "2.1.1:23", "QOS_NETWORK_PACKETS_SENT_PER_SECOND");
        public static final MetricDef Network_Packets_Received = new MetricDef("Network_Packets_Received", "(Deprecated) Please use 'Network Packet Receive Rate', but do not enable both at the same time.", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        public static final MetricDef Network_Packet_Receive_Rate = new MetricDef("Network_Packet_Receive_Rate", "Number of packets received per second during the interval", "2.1.1:19", "QOS_NETWORK_PACKETS_RECEIVED_PER_SECOND");
        /**
         * The drop, broadcast and error fields here use aggregate-specific host fourth strings,
         * unlike the per-adapter ones in HOST_NIC.
         */
        public static final MetricDef Network_Receive_Packets_Dropped = new MetricDef("Network_Receive_Packets_Dropped", "Number of receives dropped", "2.1.1:6", "QOS_VMWARE_HOST_NIC_AGGREGATE_RECEIVES_DROPPED");
        public static final MetricDef Network_Transmit_Packets_Dropped = new MetricDef("Network_Transmit_Packets_Dropped", "Number of transmits dropped", "2.1.1:7", "QOS_VMWARE_HOST_NIC_AGGREGATE_TRANSMITS_DROPPED");
        public static final MetricDef Network_Broadcast_Packets_Received = new MetricDef("Network_Broadcast_Packets_Received", "Number of broadcast packets received during the sampling interval", "2.1.1:54", "QOS_VMWARE_HOST_NIC_AGGREGATE_BROADCAST_RECEIVES");
        public static final MetricDef Network_Broadcast_Packets_Transmitted = new MetricDef("Network_Broadcast_Packets_Transmitted", "Number of broadcast packets transmitted during the sampling interval", "2.1.1:55", "QOS_VMWARE_HOST_NIC_AGGREGATE_BROADCAST_TRANSMITS");
        public static final MetricDef Network_Error_Packets_Received = new MetricDef("Network_Error_Packets_Received", "Number of errors packets received during the sampling interval", "2.1.1:21", "QOS_VMWARE_HOST_NIC_AGGREGATE_ERROR_RECEIVES");
        public static final MetricDef Network_Error_Packets_Transmitted = new MetricDef("Network_Error_Packets_Transmitted", "Number of errors packets transmitted during the sampling interval", "2.1.1:22", "QOS_VMWARE_HOST_NIC_AGGREGATE_ERROR_TRANSMITS");
    }

    /**
     * Disk item of a host. Its constants carry the same arguments as StorageVolume's disk fields
     * and include total, device and queue latencies.
     */
    @Deprecated
    public static class HOST_DISK extends Element {
        public HOST_DISK(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_DISK"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Disk_Read_Requests = new MetricDef("Disk_Read_Requests", "Disk read requests per second during the collection interval", "1.1:27", "QOS_DISK_READ_REQUEST");
        public static final MetricDef Disk_Write_Requests = new MetricDef("Disk_Write_Requests", "Disk write requests per second during the collection interval", "1.1:28", "QOS_DISK_WRITE_REQUEST");
        public static final MetricDef Disk_Number_Read_Averaged = new MetricDef("Disk_Number_Read_Averaged", "Average number of read commands issued per second to the disk during the collection interval", "1.1:21", "QOS_VMWARE_HOST_DISK_READ_COMMANDS_PER_SECOND");
        public static final MetricDef Disk_Number_Write_Averaged = new MetricDef("Disk_Number_Write_Averaged", "Average number of write commands issued per second to the disk during the collection interval", "1.1:22", "QOS_VMWARE_HOST_DISK_WRITE_COMMANDS_PER_SECOND");
        /**
         * Total latency uses the 1.16.5 codes, while device latency uses 1.1 codes; the
         * descriptions separate the whole operation from time at the physical disk.
         */
        public static final MetricDef Disk_Total_Write_Latency = new MetricDef("Disk_Total_Write_Latency", "The average time a write to the disk takes", "1.16.5:1", "QOS_VMWARE_HOST_DISK_TOTAL_WRITE_LATENCY");
        public static final MetricDef Disk_Total_Read_Latency = new MetricDef("Disk_Total_Read_Latency", "The average time a read from the disk takes", "1.16.5:2", "QOS_VMWARE_HOST_DISK_TOTAL_READ_LATENCY");
        public static final MetricDef Disk_Device_Write_Latency = new MetricDef("Disk_Device_Write_Latency", "The average time a write to the physical disk takes", "1.1:44", "QOS_VMWARE_HOST_DISK_DEVICE_WRITE_LATENCY");
        public static final MetricDef Disk_Device_Read_Latency = new MetricDef("Disk_Device_Read_Latency", "The average time a read from the physical disk takes", "1.1:45", "QOS_VMWARE_HOST_DISK_DEVICE_READ_LATENCY");
        public static final MetricDef Disk_Write_Rate = new MetricDef("Disk_Write_Rate", "Average number of kilobytes written to disk each second during the collection interval", "1.1:30", "QOS_DISK_WRITE");
        public static final MetricDef Disk_Read_Rate = new MetricDef("Disk_Read_Rate", "Average number of kilobytes read from the disk each second during the collection interval", "1.1:29", "QOS_DISK_READ");
        /**
         * Per its description, this depends on a raised collection level on the monitored system.
         */
        public static final MetricDef Disk_Latency = new MetricDef("Disk_Latency", "Average amount of time taken during the collection interval to process a SCSI command issued by the Guest OS to the virtual machine (Requires vSphere collection level of 3)", "1.1:43", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Disk_Usage = new MetricDef("Disk_Usage", "Aggregated disk I/O rate. For hosts, this metric includes the rates for all virtual machines running on the host during the collection interval.", "1.1:31", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Disk_Commands_Issued = new MetricDef("Disk_Commands_Issued", "Number of SCSI commands issued per second during the collection interval", "1.1:35", "QOS_DISK_COMMANDS_ISSUED");
        public static final MetricDef Disk_Commands_Aborts = new MetricDef("Disk_Commands_Aborts", "Number of SCSI commands terminated during the collection interval", "1.1:34", "QOS_DISK_COMMANDS_ABORTED");
        public static final MetricDef Disk_Commands_Averaged = new MetricDef("Disk_Commands_Averaged", "Average number of SCSI commands issued per second during the collection interval", "3.32:7", "QOS_VMWARE_HOST_DISK_COMMANDS_AVERAGED");
        public static final MetricDef Disk_Bus_Resets = new MetricDef("Disk_Bus_Resets", "Number of SCSI-bus reset commands issued during the collection interval", "1.1:36", "QOS_DISK_BUS_RESETS");
        /**
         * Per the description, queue latency is the time spent in the hypervisor kernel queue per
         * SCSI command, averaged over the interval.
         */
        public static final MetricDef Disk_Queue_Latency = new MetricDef("Disk_Queue_Latency", "Average amount of time spent in the VMkernel queue, per SCSI command, during the collection interval", "1.1:46", "QOS_VMWARE_HOST_DISK_QUEUE_LATENCY");
    }

    /**
     * Disk aggregate of a host, similar to VM_DISK_AGGREGATE but adding Disk_Latency at the end.
     */
    @Deprecated
    public static class HOST_DISK_AGGREGATE extends Element {
        public HOST_DISK_AGGREGATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_DISK_AGGREGATE"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Disk_Read_Requests = new MetricDef("Disk_Read_Requests", "Disk reads per second during the collection interval", "1.1:27", "QOS_DISK_READ_REQUEST");
        public static final MetricDef Disk_Write_Requests = new MetricDef("Disk_Write_Requests", "Disk writes per second during the collection interval", "1.1:28", "QOS_DISK_WRITE_REQUEST");
        public static final MetricDef Disk_Write_Rate = new MetricDef("Disk_Write_Rate", "Average number of kilobytes written to disk each second during the collection interval", "1.1:30", "QOS_DISK_WRITE");
        public static final MetricDef Disk_Read_Rate = new MetricDef("Disk_Read_Rate", "Rate of reading data from the disk", "1.1:29", "QOS_DISK_READ");
        /**
         * As in VM_DISK_AGGREGATE, this is a maximum: disks at 2, 9 and 4 report 9. It uses a
         * host-specific fourth string.
         */
        public static final MetricDef Disk_Highest_Latency = new MetricDef("Disk_Highest_Latency", "Highest latency value across all disks used by the host", "3.32:8", "QOS_VMWARE_HOST_DISK_AGGREGATE_MAX_TOTAL_LATENCY");
        public static final MetricDef Disk_Usage = new MetricDef("Disk_Usage", "Aggregated disk I/O rate. For hosts, this metric includes the rates for all virtual machines running on the host during the collection interval.", "1.1:31", "QOS_DISK_READWRITE");
        public static final MetricDef Disk_Commands_Issued = new MetricDef("Disk_Commands_Issued", "Number of SCSI commands issued during the collection interval", "1.1:35", "QOS_DISK_COMMANDS_ISSUED");
        public static final MetricDef Disk_Commands_Aborts = new MetricDef("Disk_Commands_Aborts", "Number of SCSI commands terminated during the collection interval", "1.1:34", "QOS_DISK_COMMANDS_ABORTED");
        public static final MetricDef Disk_Bus_Resets = new MetricDef("Disk_Bus_Resets", "Number of SCSI-bus reset commands issued during the collection interval", "1.1:36", "QOS_DISK_BUS_RESETS");
        /**
         * Same name and code as HOST_DISK.Disk_Latency, but this description does not mention the
         * collection-level requirement.
         */
        public static final MetricDef Disk_Latency = new MetricDef("Disk_Latency", "Average amount of time taken during the collection interval to process a SCSI command issued by the Guest OS to the virtual machine", "1.1:43", "QOS_VMWARE_VARIABLE");
    }

    /**
     * Power item of a host, with current usage and cumulative energy.
     */
    @Deprecated
    public static class HOST_POWER extends Element {
        public HOST_POWER(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_POWER"), idParent, idBaseStr, name, parent);
        }

        /**
         * The same fourth string is passed by RESOURCE_POOL.Usage and VIRTUAL_APP.Usage, so these
         * three cannot be told apart by that string.
         */
        public static final MetricDef Usage = new MetricDef("Usage", "Current power usage", "1.14:1", "QOS_VMWARE_HOST_POWER_USAGE");
        /**
         * Per the description, the energy value accumulates since the last stats reset, so it can
         * drop back after a reset rather than always rising.
         */
        public static final MetricDef Energy_Usage = new MetricDef("Energy_Usage", "Total energy used since last stats reset", "1.14:19", "QOS_VMWARE_HOST_ENERGY_USAGE");
    }

    /**
     * Virtual switch of a host with port counts and a percentage of ports available.
     */
    @Deprecated
    public static class HOST_VIRTUAL_SWITCH extends Element {
        public HOST_VIRTUAL_SWITCH(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_VIRTUAL_SWITCH"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef NumPorts = new MetricDef("NumPorts", "Number of ports on vSwitch", "1.16.4:1", "QOS_VMWARE_VARIABLE");
        public static final MetricDef NumPortsAvailable = new MetricDef("NumPortsAvailable", "Number of available ports on vSwitch", "1.16.4:2", "QOS_VMWARE_VARIABLE");
        /**
         * Per the descriptions, this relates to the two counts above: 96 available of 128 ports
         * gives 75.
         */
        public static final MetricDef Percent_of_Ports_Available = new MetricDef("Percent_of_Ports_Available", "Percentage of vSwitch ports that are available", "1.16.4:3", "QOS_VMWARE_HOST_VIRTUAL_SWITCH_PORTS_AVAILABLE_PCT");
    }

    /**
     * Sensor item with one health state on the scale -1 unknown, 0 gray, 1 green, 2 yellow, 3 red,
     * the same scale as the memory and CPU status items below.
     */
    @Deprecated
    public static class HOST_NUMERIC_SENSOR_INFO extends Element {
        public HOST_NUMERIC_SENSOR_INFO(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_NUMERIC_SENSOR_INFO"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef HealthState = new MetricDef("HealthState", "Current health status of the sensor  [-1 (unknown), 0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.1:19", "QOS_VMWARE_VARIABLE");
    }

    /**
     * Host service item with one Running field, which its description calls a flag.
     */
    @Deprecated
    public static class HOST_SERVICE extends Element {
        public HOST_SERVICE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_SERVICE"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Running = new MetricDef("Running", "Flag indicating whether the service is currently running.", "1.4:1", "QOS_VMWARE_VARIABLE");
    }

    /**
     * Status of a host's physical memory, on the -1 to 3 scale given in the description.
     */
    @Deprecated
    public static class HOST_MEMORY_STATUS_INFO extends Element {
        public HOST_MEMORY_STATUS_INFO(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_MEMORY_STATUS_INFO"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef MemoryStatus = new MetricDef("MemoryStatus", "Status of the physical memory  [-1 (unknown), 0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.6:47", "QOS_VMWARE_VARIABLE");
    }

    /**
     * Status of a host's CPU packages, on the same -1 to 3 scale as the memory status item.
     */
    @Deprecated
    public static class HOST_CPU_STATUS_INFO extends Element {
        public HOST_CPU_STATUS_INFO(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_CPU_STATUS_INFO"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef CpuStatus = new MetricDef("CpuStatus", "Status of the CPU packages  [-1 (unknown), 0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.5:31", "QOS_VMWARE_VARIABLE");
    }

    /**
     * Resource pool item holding upper bounds, overall usage and percentages of those bounds, plus
     * contention, ballooning, throughput and power usage. VIRTUAL_APP repeats every constant with
     * the same arguments.
     */
    @Deprecated
    public static class RESOURCE_POOL extends Element {
        public RESOURCE_POOL(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("RESOURCE_POOL"), idParent, idBaseStr, name, parent);
        }
        
        public static final MetricDef ManagedEntityStatus = new MetricDef("ManagedEntityStatus", "The entity status  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.16.3:3", "QOS_VMWARE_VARIABLE");
        /**
         * Per the description, the upper bound takes into account limits set on this pool and on
         * any parent pool, so it can be lower than the pool's own limit.
         */
        public static final MetricDef CPUMaxUsage = new MetricDef("CPUMaxUsage", "Current upper-bound on usage. The upper-bound is based on the limit configured on this resource pool, as well as limits configured on any parent resource pool.", "1.16.3:6", "QOS_CPU_USAGE_MHZ");
        public static final MetricDef CPUOverallUsage = new MetricDef("CPUOverallUsage", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools.", "1.16.3:7", "QOS_CPU_USAGE_MHZ");
        /**
         * A percentage of CPUMaxUsage: 1500 MHz overall usage under a 6000 MHz bound gives 25.
         */
        public static final MetricDef CPUOverallUsage__Pct_of_CPUMaxUsage_ = new MetricDef("CPUOverallUsage__Pct_of_CPUMaxUsage_", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools. As % of current upper bound on usage.", "1.16.3:8", "QOS_CPU_USAGE");
        public static final MetricDef MemoryMaxUsage = new MetricDef("MemoryMaxUsage", "Current upper-bound on usage. The upper-bound is based on the limit configured on this resource pool, as well as limits configured on any parent resource pool.", "1.16.3:9", "QOS_MEMORY_USAGE");
        public static final MetricDef MemoryOverallUsage = new MetricDef("MemoryOverallUsage", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools.", "1.16.3:10", "QOS_MEMORY_USAGE");
        /**
         * The memory counterpart, with MemoryOverallUsage over MemoryMaxUsage: 2048 of 8192 gives
         * 25.
         */
        public static final MetricDef MemoryOverallUsage__Pct_of_MemoryMaxUsage_ = new MetricDef("MemoryOverallUsage__Pct_of_MemoryMaxUsage_", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools. As % of current upper bound on usage.", "1.16.3:11", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef Memory_Balloon = new MetricDef("Memory_Balloon", "Amount of memory allocated by the virtual machine memory control driver, which is installed with VMware Tools", "1.16.2:10", "QOS_VMWARE_RP_MEM_BALLOON");
        public static final MetricDef CPU_Usage_in_MHz = new MetricDef("CPU_Usage_in_MHz", "CPU usage in megahertz during the interval", "1.5:35", "QOS_VMWARE_RP_CPU_USAGE_MHZ");
        /**
         * The description gives the formula usagemhz / CPUMaxUsage: 900 MHz against a 3600 MHz
         * bound gives 25 percent.
         */
        public static final MetricDef CPU_Usage__Pct_of_CPUMaxUsage_ = new MetricDef("CPU_Usage__Pct_of_CPUMaxUsage_", "CPU usage as a percent. (usagemhz / CPUMaxUsage)", "1.5.1:1", "QOS_VMWARE_RP_CPU_USAGE_PCT");
        public static final MetricDef Memory_Active_Average = new MetricDef("Memory_Active_Average", "Memory Active Average during interval", "1.6:56", "QOS_VMWARE_RP_MEM_ACTIVE");
        public static final MetricDef Memory_Shared_Average = new MetricDef("Memory_Shared_Average", "Amount of machine memory that is shared by all powered-on virtual machines and vSphere services on the host", "1.6.2:15", "QOS_VMWARE_RP_MEM_SHARED");
        public static final MetricDef Memory_Consumed_Average = new MetricDef("Memory_Consumed_Average", "Memory Consumed Average during interval", "1.16.2:11", "QOS_VMWARE_RP_MEM_CONSUMED");
        /**
         * Contention, entitlement and capacity usage use consecutive 1.16.3 codes. Per the
         * descriptions, entitlement is what the scheduler grants and usage is what is consumed in
         * MHz.
         */
        public static final MetricDef CPU_Capacity_Contention = new MetricDef("CPU_Capacity_Contention", "Percent of time the virtual machine is unable to run because it is contending for access to the physical CPU(s).", "1.16.3:21", "QOS_VMWARE_RP_CAPACITY_CONTENTION");
        public static final MetricDef CPU_Capacity_Entitlement = new MetricDef("CPU_Capacity_Entitlement", "CPU resources devoted by the ESX scheduler to the virtual machines and resource pools.", "1.16.3:22", "QOS_VMWARE_RP_CAPACITY_ENTITLEMENT");
        public static final MetricDef CPU_Capacity_Usage = new MetricDef("CPU_Capacity_Usage", "CPU usage in megaHertz during the interval.", "1.16.3:23", "QOS_VMWARE_RP_CAPACITY_USAGE");
        public static final MetricDef CPU_Core_Count_Contention = new MetricDef("CPU_Core_Count_Contention", "Time the virtual machine is ready to run, but is unable to due to co-scheduling constraints.", "1.16.3:24", "QOS_VMWARE_RP_CORE_COUNT_CONTENTION");
        public static final MetricDef CPU_Core_Count_Provisioned = new MetricDef("CPU_Core_Count_Provisioned", "The number of virtual processors or physical cores provisioned to the entity.", "1.16.3:12", "QOS_VMWARE_RP_CORE_COUNT_PROVISIONED");
        /**
         * Same threshold as HOST.Num_VMs_With_High_Ready (strictly above 10 percent CPU Ready),
         * counted over the pool's machines and passed with a pool-specific fourth string.
         */
        public static final MetricDef Num_VMs_With_High_Ready = new MetricDef("Num_VMs_With_High_Ready", "Number of VMs in this resource pool with CPU Ready higher than 10%", "3.32:5", "QOS_VMWARE_RP_NUM_VMS_HIGH_READY");
        public static final MetricDef Num_VMs_Ballooning = new MetricDef("Num_VMs_Ballooning", "Number of VMs in this resource pool with memory ballooning", "3.32:6", "QOS_VMWARE_RP_NUM_VMS_BALLOONING");
        /**
         * Per the descriptions, contention counts dropped packets on virtual adapters, while usage
         * is the data transmitted and received.
         */
        public static final MetricDef vNic_Throughput_Contention = new MetricDef("vNic_Throughput_Contention", "The total number of dropped vNic packets.", "1.16.3:25", "QOS_VMWARE_RP_THROUGHPUT_CONTENTION");
        public static final MetricDef vNic_Throughput_Usage = new MetricDef("vNic_Throughput_Usage", "The current amount of data being transmitted and received.", "2.1.1:39", "QOS_VMWARE_RP_THROUGHPUT_USAGE");
        public static final MetricDef Usage = new MetricDef("Usage", "Current power usage", "1.14:1", "QOS_VMWARE_HOST_POWER_USAGE");
    }

    /**
     * Network item with a status on the 0 gray to 3 red scale, plus event and alarm constants
     * whose fourth argument is the text "null".
     */
    @Deprecated
    public static class NETWORK extends Element {
        public NETWORK(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("NETWORK"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef NetworkStatus = new MetricDef("NetworkStatus", "The general health of the Network based on alarms for the entity  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "2.1:1", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Event = new MetricDef("Event", "An event for the network (3=error, 2=warning, 1=info, 0=user)", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "An alarm for the network (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
    }

    /**
     * Datastore item with accessibility, sizes in gigabytes, uncommitted and provisioned space,
     * and event and alarm.
     */
    @Deprecated
    public static class DATASTORE extends Element {
        public DATASTORE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("DATASTORE"), idParent, idBaseStr, name, parent);
        }

        /**
         * Per its description, this indicates whether the datastore is currently accessible, and
         * it passes a datastore-specific fourth string.
         */
        public static final MetricDef Accessible = new MetricDef("Accessible", "Indicates whether this datastore is currently accessible", "1.1:1", "QOS_VMWARE_DATASTORE_ACCESSIBLE");
        public static final MetricDef Capacity = new MetricDef("Capacity", "Maximum capacity of this datastore, in gigabytes.", "1.1:9", "QOS_DISK_CAPACITY_GBYTES");
        public static final MetricDef Free = new MetricDef("Free", "Free space on this datastore, in gigabytes.", "1.1:12", "QOS_DISK_FREE_GBYTES");
        /**
         * Per the descriptions, Free and Capacity are in GB: 250 GB free of 1000 GB gives 25 here.
         */
        public static final MetricDef Free__in_Pct_of_Capacity_ = new MetricDef("Free__in_Pct_of_Capacity_", "Free space on this datastore, in % of capacity.", "1.1:14", "QOS_DISK_FREE");
        /**
         * Uncommitted and provisioned space use 3.32.3 codes and, per the descriptions, are in
         * gigabytes like Capacity.
         */
        public static final MetricDef Uncommitted = new MetricDef("Uncommitted", "Uncommitted space on this datastore, in gigabytes.", "3.32.3:1", "QOS_VMWARE_DATASTORE_UNCOMMITTED");
        public static final MetricDef Provisioned_Space = new MetricDef("Provisioned_Space", "Provisioned space on this datastore, in gigabytes.", "3.32.3:2", "QOS_VMWARE_DATASTORE_PROVISIONED_SPACE");
        public static final MetricDef Event = new MetricDef("Event", "Event (3=error, 2=warning, 1=info, 0=user)", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "Alarm (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
    }

    /**
     * Compute cluster item with effective and total CPU and memory, host counts, migration counts,
     * and event and alarm.
     */
    @Deprecated
    public static class CLUSTER_COMPUTE_RESOURCE extends Element {
        public CLUSTER_COMPUTE_RESOURCE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("CLUSTER_COMPUTE_RESOURCE"), idParent, idBaseStr, name, parent);
        }

        /**
         * Effective figures cover only active hosts and totals cover all hosts, per the
         * descriptions. With three of four 20000 MHz hosts active, EffectiveCPU is 60000 and
         * TotalCPU 80000.
         */
        public static final MetricDef EffectiveCPU = new MetricDef("EffectiveCPU", "Aggregated effective CPU resources of all active hosts, in MHz.", "3.32.1:1", "QOS_CPU_CAPACITY");
        public static final MetricDef EffectiveMemory = new MetricDef("EffectiveMemory", "Aggregated memory resources of all active hosts, in Mega bytes.", "3.32.1:2", "QOS_MEMORY_CAPACITY");
        public static final MetricDef TotalCPU = new MetricDef("TotalCPU", "Aggregated CPU resources of all hosts, in MHz.", "3.32.1:3", "QOS_CPU_CAPACITY");
        /**
         * TotalMemory passes QOS_VMWARE_VARIABLE, while EffectiveMemory passes
         * QOS_MEMORY_CAPACITY.
         */
        public static final MetricDef TotalMemory = new MetricDef("TotalMemory", "Aggregated memory resources of all hosts, in Mega bytes.", "3.32.1:4", "QOS_VMWARE_VARIABLE");
        /**
         * With four hosts of which three are active, HostCount is 4 and EffectiveHostCount is 3.
         */
        public static final MetricDef HostCount = new MetricDef("HostCount", "The count of Hosts", "3.32.1:5", "QOS_VMWARE_VARIABLE");
        public static final MetricDef EffectiveHostCount = new MetricDef("EffectiveHostCount", "The count of active Hosts", "3.32.1:6", "QOS_VMWARE_VARIABLE");
        /**
         * Migration counts use cluster-specific fourth strings; the storage variant counts
         * datastore moves of powered-on machines, per its description.
         */
        public static final MetricDef Num_VMotions = new MetricDef("Num_VMotions", "The count of vMotions that have occurred in this cluster", "3.32.1:7", "QOS_VMWARE_CCR_NUM_VMOTION");
        public static final MetricDef Num_Storage_VMotions = new MetricDef("Num_Storage_VMotions", "Number of migrations with Storage vMotion (datastore operations for powered-on VMs)", "3.32.1:8", "QOS_VMWARE_CCR_NUM_STORAGE_VMOTION");
        public static final MetricDef Event = new MetricDef("Event", "An event for the Compute Cluster (3=error, 2=warning, 1=info, 0=user)", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "An alarm for the Compute Cluster (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
    }
    
    
    /**
     * Template item whose constants are a subset of VM's with the same arguments. CPU count is
     * spelled Num_CPU here, and Status has a longer description.
     */
    @Deprecated
    public static class TEMPLATE extends Element{
        public TEMPLATE(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("TEMPLATE"), idParent, idBaseStr, name, parent);
        }
        
        public static final MetricDef VMName = new MetricDef("VMName", "The name of the VM", "1.17:3", "");
        public static final MetricDef Event = new MetricDef("Event", "An event for the VM", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "An alarm for the VM (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
        /**
         * Same code and fourth string as VM.Status; only the description differs, giving the scale
         * twice.
         */
        public static final MetricDef Status = new MetricDef("Status", "The overall alarm status of the VM (gray=0 | green=1 | yellow=2 | red=3)  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1:12", "QOS_VMWARE_VARIABLE");
        public static final MetricDef HeartbeatStatus = new MetricDef("HeartbeatStatus", "The guest heartbeat  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.17:2", "QOS_VMWARE_VARIABLE");
        public static final MetricDef PowerState = new MetricDef("PowerState", "The current power state of the Virtual Machine  [-1 (suspended), 0 (poweredOff), 1 (poweredOn)]", "1.17:1", "QOS_VMWARE_VARIABLE");
        public static final MetricDef ToolsVersionStatus = new MetricDef("ToolsVersionStatus", "Current version status of VMware Tools in the guest operating system.  [-1 (guestToolsUnmanaged), 0 (guestToolsNotInstalled), 1 (guestToolsCurrent), 2 (guestToolsNeedUpgrade)]", "1.17:5", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Memory = new MetricDef("Memory", "Memory size in MBytes.", "1.6:29", "QOS_MEMORY_CAPACITY");
        public static final MetricDef limit = new MetricDef("limit", "The utilization of a VM will not exceed this limit, even if there are available resources. This generally ensures consistent performance of VMs independent of available resources.", "1.17.1:22", "QOS_VMWARE_VARIABLE");
        public static final MetricDef CpuReservation = new MetricDef("CpuReservation", "Amount of CPU that is guaranteed available to the Virtual Machine or resource pool. Reserved CPU are not wasted if they are not used. If the utilization is less than the reservation, the resources can be utilized by other running Virtual Machines.", "1.17.1:18", "QOS_VMWARE_VARIABLE");
        public static final MetricDef MemoryReservation = new MetricDef("MemoryReservation", "Amount of memory that is guaranteed available to the Virtual Machine or resource pool. Reserved memory are not wasted if they are not used. If the utilization is less than the reservation, the resources can be utilized by other running Virtual Machines.", "1.17.2:3", "QOS_VMWARE_VARIABLE");
        public static final MetricDef Memory_Limit = new MetricDef("Memory_Limit", "The utilization of a VM will not exceed this limit, even if there are available resources. This generally ensures consistent performance of VMs independent of available resources.", "1.17.2:2", "QOS_VMWARE_VM_MEMORY_LIMIT");
        /**
         * VM passes the same arguments under the name NumCPU, so any lookup by this name finds
         * only the template field.
         */
        public static final MetricDef Num_CPU = new MetricDef("Num_CPU", "Number of virtual CPUs present in this Virtual Machine.", "1.17.1:5", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestHostName = new MetricDef("GuestHostName", "Hostname of the guest operating system, if known.", "1:14", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestIpAddress = new MetricDef("GuestIpAddress", "Primary IP address assigned to the guest operating system, if known.", "1:17", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestOperatingSystem = new MetricDef("GuestOperatingSystem", "Guest operating system name configured on the Virtual Machine.", "1:18", "QOS_VMWARE_VARIABLE");
        public static final MetricDef GuestState = new MetricDef("GuestState", "Operation mode of guest operating system  [-1 (unknown), 0 (notRunning), 1 (running), 2 (shuttingDown), 3 (resetting), 4 (standby)]", "1.17:15", "QOS_VMWARE_VARIABLE");
        public static final MetricDef SnapshotCount = new MetricDef("SnapshotCount", "The number of snapshots for this VM", "1.17:11", "QOS_SNAPSHOT_COUNT");
        public static final MetricDef SnapshotSize = new MetricDef("SnapshotSize", "The total size of all snapshot files for this VM, in gigabyts", "1.17:12", "QOS_SNAPSHOT_SIZE");
    }

    /**
     * Virtual application item. It carries every RESOURCE_POOL constant with identical arguments,
     * only listing Memory_Balloon later.
     */
    @Deprecated
    public static class VIRTUAL_APP extends Element {
        public VIRTUAL_APP(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("VIRTUAL_APP"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef ManagedEntityStatus = new MetricDef("ManagedEntityStatus", "The entity status  [0 (gray), 1 (green), 2 (yellow), 3 (red)]", "1.16.3:3", "QOS_VMWARE_VARIABLE");
        public static final MetricDef CPUMaxUsage = new MetricDef("CPUMaxUsage", "Current upper-bound on usage. The upper-bound is based on the limit configured on this resource pool, as well as limits configured on any parent resource pool.", "1.16.3:6", "QOS_CPU_USAGE_MHZ");
        public static final MetricDef CPUOverallUsage = new MetricDef("CPUOverallUsage", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools.", "1.16.3:7", "QOS_CPU_USAGE_MHZ");
        public static final MetricDef CPUOverallUsage__Pct_of_CPUMaxUsage_ = new MetricDef("CPUOverallUsage__Pct_of_CPUMaxUsage_", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools. As % of current upper bound on usage.", "1.16.3:8", "QOS_CPU_USAGE");
        public static final MetricDef MemoryMaxUsage = new MetricDef("MemoryMaxUsage", "Current upper-bound on usage. The upper-bound is based on the limit configured on this resource pool, as well as limits configured on any parent resource pool.", "1.16.3:9", "QOS_MEMORY_USAGE");
        public static final MetricDef MemoryOverallUsage = new MetricDef("MemoryOverallUsage", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools.", "1.16.3:10", "QOS_MEMORY_USAGE");
        public static final MetricDef MemoryOverallUsage__Pct_of_MemoryMaxUsage_ = new MetricDef("MemoryOverallUsage__Pct_of_MemoryMaxUsage_", "Close to real-time resource usage of all running child virtual machines, including virtual machines in child resource pools. As % of current upper bound on usage.", "1.16.3:11", "QOS_MEMORY_PERC_USAGE");
        public static final MetricDef CPU_Usage_in_MHz = new MetricDef("CPU_Usage_in_MHz", "CPU usage in megahertz during the interval", "1.5:35", "QOS_VMWARE_RP_CPU_USAGE_MHZ");
        /**
         * Same formula as RESOURCE_POOL: usagemhz over CPUMaxUsage, so 900 MHz under a 3600 MHz
         * bound is 25 percent.
         */
        public static final MetricDef CPU_Usage__Pct_of_CPUMaxUsage_ = new MetricDef("CPU_Usage__Pct_of_CPUMaxUsage_", "CPU usage as a percent. (usagemhz / CPUMaxUsage)", "1.5.1:1", "QOS_VMWARE_RP_CPU_USAGE_PCT");
        public static final MetricDef Memory_Active_Average = new MetricDef("Memory_Active_Average", "Memory Active Average during interval", "1.6:56", "QOS_VMWARE_RP_MEM_ACTIVE");
        public static final MetricDef Memory_Shared_Average = new MetricDef("Memory_Shared_Average", "Amount of machine memory that is shared by all powered-on virtual machines and vSphere services on the host", "1.6.2:15", "QOS_VMWARE_RP_MEM_SHARED");
        public static final MetricDef Memory_Consumed_Average = new MetricDef("Memory_Consumed_Average", "Memory Consumed Average during interval", "1.16.2:11", "QOS_VMWARE_RP_MEM_CONSUMED");
        public static final MetricDef Memory_Balloon = new MetricDef("Memory_Balloon", "Amount of memory allocated by the virtual machine memory control driver, which is installed with VMware Tools", "1.16.2:10", "QOS_VMWARE_RP_MEM_BALLOON");
        public static final MetricDef CPU_Capacity_Contention = new MetricDef("CPU_Capacity_Contention", "Percent of time the virtual machine is unable to run because it is contending for access to the physical CPU(s).", "1.16.3:21", "QOS_VMWARE_RP_CAPACITY_CONTENTION");
        public static final MetricDef CPU_Capacity_Entitlement = new MetricDef("CPU_Capacity_Entitlement", "CPU resources devoted by the ESX scheduler to the virtual machines and resource pools.", "1.16.3:22", "QOS_VMWARE_RP_CAPACITY_ENTITLEMENT");
        public static final MetricDef CPU_Capacity_Usage = new MetricDef("CPU_Capacity_Usage", "CPU usage in megaHertz during the interval.", "1.16.3:23", "QOS_VMWARE_RP_CAPACITY_USAGE");
        public static final MetricDef CPU_Core_Count_Contention = new MetricDef("CPU_Core_Count_Contention", "Time the virtual machine is ready to run, but is unable to due to co-scheduling constraints.", "1.16.3:24", "QOS_VMWARE_RP_CORE_COUNT_CONTENTION");
        public static final MetricDef CPU_Core_Count_Provisioned = new MetricDef("CPU_Core_Count_Provisioned", "The number of virtual processors or physical cores provisioned to the entity.", "1.16.3:12", "QOS_VMWARE_RP_CORE_COUNT_PROVISIONED");
        /**
         * Its description still speaks of a resource pool, and it uses the same pool fourth string
         * as RESOURCE_POOL.Num_VMs_With_High_Ready.
         */
        public static final MetricDef Num_VMs_With_High_Ready = new MetricDef("Num_VMs_With_High_Ready", "Number of VMs in this resource pool with CPU Ready higher than 10%", "3.32:5", "QOS_VMWARE_RP_NUM_VMS_HIGH_READY");
        public static final MetricDef Num_VMs_Ballooning = new MetricDef("Num_VMs_Ballooning", "Number of VMs in this resource pool with memory ballooning", "3.32:6", "QOS_VMWARE_RP_NUM_VMS_BALLOONING");
        public static final MetricDef vNic_Throughput_Contention = new MetricDef("vNic_Throughput_Contention", "The total number of dropped vNic packets.", "1.16.3:25", "QOS_VMWARE_RP_THROUGHPUT_CONTENTION");
        public static final MetricDef vNic_Throughput_Usage = new MetricDef("vNic_Throughput_Usage", "The current amount of data being transmitted and received.", "2.1.1:39", "QOS_VMWARE_RP_THROUGHPUT_USAGE");
        public static final MetricDef Usage = new MetricDef("Usage", "Current power usage", "1.14:1", "QOS_VMWARE_HOST_POWER_USAGE");
    }

    /**
     * Storage pod item whose capacity, free and free-percent constants carry the same arguments as
     * DATASTORE's, plus event and alarm.
     */
    @Deprecated
    public static class STORAGE_POD extends Element {
        public STORAGE_POD(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("STORAGE_POD"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Capacity = new MetricDef("Capacity", "Maximum capacity of this datastore, in gigabytes.", "1.1:9", "QOS_DISK_CAPACITY_GBYTES");
        public static final MetricDef Free = new MetricDef("Free", "Free space on this datastore, in gigabytes.", "1.1:12", "QOS_DISK_FREE_GBYTES");
        /**
         * Same relation as in DATASTORE: 100 GB free of 400 GB gives 25.
         */
        public static final MetricDef Free__in_Pct_of_Capacity_ = new MetricDef("Free__in_Pct_of_Capacity_", "Free space on this datastore, in % of capacity.", "1.1:14", "QOS_DISK_FREE");
        public static final MetricDef Event = new MetricDef("Event", "Event (3=error, 2=warning, 1=info, 0=user)", "1:19", "null");
        public static final MetricDef Alarm = new MetricDef("Alarm", "Alarm (3=red, 2=yellow, 1=green, 0=gray)", "1:19", "null");
    }

    /**
     * Cluster services item of a host with two fairness values, one for memory and one for CPU,
     * each using the 1.16 code group and QOS_VMWARE_VARIABLE.
     */
    @Deprecated
    public static class HOST_CLUSTER_SERVICES extends Element {
        public HOST_CLUSTER_SERVICES(Element idParent, String idBaseStr, String name, Element parent) {
            super(ElementDef.Factory.defineItemType("HOST_CLUSTER_SERVICES"), idParent, idBaseStr, name, parent);
        }

        public static final MetricDef Memory_fairness = new MetricDef("Memory_fairness", "Fairness of distributed memory allocation", "1.16:20", "QOS_VMWARE_VARIABLE");
        public static final MetricDef CPU_fairness = new MetricDef("CPU_fairness", "Fairness of distributed cpu resource allocation", "1.16:21", "QOS_VMWARE_VARIABLE");
    } 


}
