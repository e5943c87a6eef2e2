/*
 * Supplies monitor types whose set can grow while the probe runs, on top of the fixed built-in
 * names. Each constant registers itself from its constructor. Named constants go into a
 * case-insensitive lookup map, while the 200 constants with an empty value form a pool of spares.
 * getEnumOrAddAtRuntime gives a spare a configured name and puts it in the map, and from then on
 * getEnum, getEnumConstants, getName and toString all see that name. The lookup map and the spare
 * list are shared static state, changed and read under the class lock.
 */
package com.brivedex.probe.framework.genprobe.cfg;

import com.brivedex.nimbus.NimException;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.devkit.inventory.typedefs.ElementDef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A runtime enum class is defined in order to add types at runtime.
 */
public enum GenMonitorType {
    UNKNOWN("UNKNOWN"),
    RESOURCE("RESOURCE"),
    ComputerSystem("ComputerSystem"),
    VM("VM"),
    VM_CPU("VM_CPU"),
    VM_CPU_AGGREGATE("VM_CPU_AGGREGATE"),
    VM_RES_CPU("VM_RES_CPU"),
    VM_MEMORY("VM_MEMORY"),
    VM_SYSTEM("VM_SYSTEM"),
    VM_NIC("VM_NIC"),
    VM_NIC_AGGREGATE("VM_NIC_AGGREGATE"),
    VM_DISK("VM_DISK"),
    VM_DISK_AGGREGATE("VM_DISK_AGGREGATE"),
    VIRTUAL_DISK("VIRTUAL_DISK"),
    VM_GUEST_DISK("VM_GUEST_DISK"),
    VIRTUAL_DISK_AGGREGATE("VIRTUAL_DISK_AGGREGATE"),
    VM_POWER("VM_POWER"),
    HOST("HOST"),
    HOST_CPU("HOST_CPU"),
    HOST_CPU_AGGREGATE("HOST_CPU_AGGREGATE"),
    HOST_RES_CPU("HOST_RES_CPU"),
    HOST_MEMORY("HOST_MEMORY"),
    HOST_SYSTEM("HOST_SYSTEM"),
    HOST_NIC("HOST_NIC"),
    HOST_NIC_AGGREGATE("HOST_NIC_AGGREGATE"),
    HOST_DISK("HOST_DISK"),
    HOST_DISK_AGGREGATE("HOST_DISK_AGGREGATE"),
    HOST_POWER("HOST_POWER"),
    HOST_VIRTUAL_SWITCH("HOST_VIRTUAL_SWITCH"),
    HOST_NUMERIC_SENSOR_INFO("HOST_NUMERIC_SENSOR_INFO"),
    HOST_SERVICE("HOST_SERVICE"),
    HOST_MEMORY_STATUS_INFO("HOST_MEMORY_STATUS_INFO"),
    HOST_CPU_STATUS_INFO("HOST_CPU_STATUS_INFO"),
    RESOURCE_POOL("RESOURCE_POOL"),
    DATACENTER("DATACENTER"),
    VLAN("VLAN"),
    NETWORK("NETWORK"),
    SYSTEM("SYSTEM"),
    FOLDER("FOLDER"),
    DATASTORE("DATASTORE"),
    COMPUTE_RESOURCE("COMPUTE_RESOURCE"),
    CLUSTER_COMPUTE_RESOURCE("CLUSTER_COMPUTE_RESOURCE"),
    TEMPLATE("TEMPLATE"),
    VIRTUAL_APP("VIRTUAL_APP"),
    STORAGE_POD("STORAGE_POD"),
    HOST_CLUSTER_SERVICES("HOST_CLUSTER_SERVICES"),
    /**
     * An empty value marks a constant as an unassigned spare. Its Java name, such as T000, is
     * never used as a lookup key.
     */
    T000(""),
    T001(""),
    T002(""),
    T003(""),
    T004(""),
    T005(""),
    T006(""),
    T007(""),
    T008(""),
    T009(""),
    T010(""),
    T011(""),
    T012(""),
    T013(""),
    T014(""),
    T015(""),
    T016(""),
    T017(""),
    T018(""),
    T019(""),
    T020(""),
    T021(""),
    T022(""),
    T023(""),
    T024(""),
    T025(""),
    T026(""),
    T027(""),
    T028(""),
    T029(""),
    T030(""),
    T031(""),
    T032(""),
    T033(""),
    T034(""),
    T035(""),
    T036(""),
    T037(""),
    T038(""),
    T039(""),
    T040(""),
    T041(""),
    T042(""),
    T043(""),
    T044(""),
    T045(""),
    T046(""),
    T047(""),
    T048(""),
    T049(""),
    T050(""),
    T051(""),
    T052(""),
    T053(""),
    T054(""),
    T055(""),
    T056(""),
    T057(""),
    T058(""),
    T059(""),
    T060(""),
    T061(""),
    T062(""),
    T063(""),
    T064(""),
    T065(""),
    T066(""),
    T067(""),
    T068(""),
    T069(""),
    T070(""),
    T071(""),
    T072(""),
    T073(""),
    T074(""),
    T075(""),
    T076(""),
    T077(""),
    T078(""),
    T079(""),
    T080(""),
    T081(""),
    T082(""),
    T083(""),
    T084(""),
    T085(""),
    T086(""),
    T087(""),
    T088(""),
    T089(""),
    T090(""),
    T091(""),
    T092(""),
    T093(""),
    T094(""),
    T095(""),
    T096(""),
    T097(""),
    T098(""),
    T099(""),
    T100(""),
    T101(""),
    T102(""),
    T103(""),
    T104(""),
    T105(""),
    T106(""),
    T107(""),
    T108(""),
    T109(""),
    T110(""),
    T111(""),
    T112(""),
    T113(""),
    T114(""),
    T115(""),
    T116(""),
    T117(""),
    T118(""),
    T119(""),
    T120(""),
    T121(""),
    T122(""),
    T123(""),
    T124(""),
    T125(""),
    T126(""),
    T127(""),
    T128(""),
    T129(""),
    T130(""),
    T131(""),
    T132(""),
    T133(""),
    T134(""),
    T135(""),
    T136(""),
    T137(""),
    T138(""),
    T139(""),
    T140(""),
    T141(""),
    T142(""),
    T143(""),
    T144(""),
    T145(""),
    T146(""),
    T147(""),
    T148(""),
    T149(""),
    T150(""),
    T151(""),
    T152(""),
    T153(""),
    T154(""),
    T155(""),
    T156(""),
    T157(""),
    T158(""),
    T159(""),
    T160(""),
    T161(""),
    T162(""),
    T163(""),
    T164(""),
    T165(""),
    T166(""),
    T167(""),
    T168(""),
    T169(""),
    T170(""),
    T171(""),
    T172(""),
    T173(""),
    T174(""),
    T175(""),
    T176(""),
    T177(""),
    T178(""),
    T179(""),
    T180(""),
    T181(""),
    T182(""),
    T183(""),
    T184(""),
    T185(""),
    T186(""),
    T187(""),
    T188(""),
    T189(""),
    T190(""),
    T191(""),
    T192(""),
    T193(""),
    T194(""),
    T195(""),
    T196(""),
    T197(""),
    T198(""),
    T199("");

    /**
     * These statics have no initializer, so the collections created by addToMap while the
     * constants are built are kept. An initializer here would run after the constants and replace
     * the filled collections with empty ones.
     */
    private static LinkedHashMap<String, GenMonitorType> types;
    private static List<GenMonitorType> unusedTypes;
    /**
     * This field is not final because a spare's value is rewritten when it is assigned at runtime,
     * which changes that constant's toString and getName from empty to the new name.
     */
    private String val;
    private ElementDef itemDef;

    GenMonitorType(String value) {
        this.val = value;
        addToMap(this);
    }

    public String getName() {
        return val;
    }

    @Override
    public String toString() {
        return val;
    }

    /**
     * The first call, made for UNKNOWN, creates both collections, and every later constant finds
     * them already set.
     */
    private static void addToMap(GenMonitorType type) {
        if (types == null) {
            synchronized (GenMonitorType.class) {
                if (types == null) {
                    unusedTypes = new ArrayList<GenMonitorType>(200);
                    types = new LinkedHashMap<String, GenMonitorType>();
                }
            }
        }
        if ("".equals(type.val)) {
            unusedTypes.add(type);
        } else {
            // Keys are lower-cased so that lookups ignore case: "Vm_Cpu" finds VM_CPU.
            types.put(type.toString().toLowerCase(), type);
        }
    }

    /**
     * Any name not in the map, whether built-in or assigned, yields UNKNOWN rather than null. A
     * null name throws NullPointerException from toLowerCase.
     */
    public static synchronized GenMonitorType getEnum(String name) {
        GenMonitorType mt = types.get(name.toLowerCase());
        if (mt == null) {
            mt = GenMonitorType.UNKNOWN;
        }
        return mt;
    }

    public static GenMonitorType getEnumOrAddAtRuntime(String val) throws NimException {
        synchronized (GenMonitorType.class) {
            GenMonitorType enumType = GenMonitorType.getEnum(val);
            // A name that matches nothing takes a spare, unless it is "unknown" in any case, which
            // returns UNKNOWN without using one. A name already assigned is found by getEnum, so
            // repeat calls reuse its constant.
            if (enumType == UNKNOWN && !UNKNOWN.val.equalsIgnoreCase(val)) {
                if (unusedTypes.isEmpty()) {
                    String msg = "Error: Out of runtime assignable types for adding: " + val;
                    throw new NimException(1, msg);
                } else {
                    Log.info("GenMonitorType.getTypeOrAddAtRuntime() is adding: " + val);
                    // Spares are handed out in declaration order. The first new name, say
                    // "MyType", becomes T000 with value "MyType" and key "mytype", and the next
                    // new name takes T001. Once all 200 are taken, the NimException with code 1 is
                    // thrown.
                    enumType = unusedTypes.remove(0);
                    enumType.val = val;
                    types.put(enumType.toString().toLowerCase(), enumType);
                }
            }
            return enumType;
        }
    }

    /**
     * Returns only named types: the built-ins in declaration order, then runtime types in the
     * order they were added. Unassigned spares are left out, unlike values(). Read under the lock
     * that adding a runtime type holds.
     */
    public static synchronized GenMonitorType[] getEnumConstants() {
        Log.debug("GenMonitorType.getEnumConstants called");
        // toArray copies the map's values, so the returned array does not change when a type is
        // added later.
        final Collection<GenMonitorType> values = types.values();
        return values.toArray(new GenMonitorType[values.size()]);
    }

    public ElementDef getItemDef() {
        return itemDef;
    }

    /**
     * Each constant, spares included, holds its own element definition, and this enum never sets
     * it itself.
     */
    public void setItemDef(ElementDef itemDef) {
        this.itemDef = itemDef;
    }
}
