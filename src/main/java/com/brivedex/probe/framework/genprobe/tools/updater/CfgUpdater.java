/*
 * Migrates a probe configuration file to a newer layout, using mondef.cfg as the catalogue of new
 * monitor definitions and idname.cfg to resolve old performance-counter ids. updateCfgFile
 * optionally backs up the file, rewrites every template and then each resource's auto_monitors and
 * static monitors in place inside the loaded config. Old device codes are translated through
 * DEVICE_RENAME, and each monitor is matched against mondef by key, pciKey or name; unmatched
 * monitors are logged and left as they were. Changes live only in memory until saveChanges (or the
 * no-idname branch) stamps setup/major_version and saves the config.
 */
package com.brivedex.probe.framework.genprobe.tools.updater;

import com.brivedex.nimbus.NimConfig;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.extension.OrderedConfig;
import com.brivedex.pf.common.Preconditions;
import com.brivedex.pf.common.Utils;
import com.brivedex.pf.common.keys.MonitorKey;
import com.brivedex.pf.common.log.Log;
import com.brivedex.probe.framework.genprobe.GenProbeBase;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class CfgUpdater {
    /**
     * Resolved once at class load; the backup step always copies this path, even when the
     * three-argument constructor loaded a different configPath.
     */
    private static String probeCfgPath = GenProbeBase.getConfigFilename();
    private static final Map<String, String> DEVICE_RENAME;
    private NimConfig config;
    private NimConfig idname;
    private int currentMajorVersion;
    /**
     * Relative path read by updateCfgFile; it can be reassigned between construction and that
     * call.
     */
    public String mondefPath = "mondef.cfg";
    private boolean noUpdate;

    /**
     * Runs a full migration to major version 1 with a timestamped backup, then writes the result.
     */
    public static void main(String[] args) throws NimException, IOException {
        CfgUpdater cfgUpdater = new CfgUpdater(1);
        cfgUpdater.updateCfgFile(true);
        cfgUpdater.saveChanges();
    }

    public CfgUpdater(int currentMajorVersion) throws NimException {
        this(probeCfgPath, "idname.cfg", currentMajorVersion);
    }

    /**
     * Failure to read the main config propagates as NimException, while any failure on the idname
     * file is swallowed.
     */
    public CfgUpdater(String configPath, String idnameConfigPath, int currentMajorVersion) throws NimException {
        this.config = new OrderedConfig(configPath);
        // A missing idname.cfg leaves idname null: only the version is then written.
        try {
            this.currentMajorVersion = currentMajorVersion;
            this.idname = new NimConfig(idnameConfigPath);
        } catch (Exception ex) {
        }

    }

    /**
     * currentMajorVersion is not set here, so it keeps its int default unless assigned elsewhere.
     */
    public CfgUpdater(OrderedConfig config, NimConfig idnameConfig) throws NimException {
        this.config = config;
        this.idname = idnameConfig;
    }

    public void updateCfgFile(boolean backup) throws IOException, NimException {
        // Without idname no monitor can be translated, so only the version stamp is written and
        // the method returns before backing up.
        if (this.idname == null) {
            Log.info("No idname.cfg found. No " + GenProbeBase.getConfigFilename() + " update required");
            if (this.config != null) {
                Map<String, Object> setupMap = this.config.getMap(new String[]{"setup"});
                setupMap.put("major_version", this.currentMajorVersion);
                this.config.save();
                return;
            }
        }

        if (backup) {
            File cfgFile = new File(probeCfgPath);
            // Backup name is the config path followed by "-", the current epoch millis and ".bak",
            // so repeated runs never overwrite an earlier backup.
            File backupFile = new File(String.format("%s-%s.%s", probeCfgPath, System.currentTimeMillis(), "bak"));
            FileUtils.copyFile(cfgFile, backupFile);
        }

        NimConfig mondef = new NimConfig(this.mondefPath);

        // Templates are rewritten first; resource monitors below are handled independently of
        // them.
        updateTemplates(this.config, mondef, this.idname);

        Map<String, Object> resources = this.config.getMap(new String[]{"resources"});

        // Only Map-valued resource entries are processed; scalar settings under resources are left
        // untouched.
        for (Map.Entry<String, Object> entry : resources.entrySet()) {
            if (entry.getValue() instanceof Map) {
                Map<String, Object> resourceMap = (Map) entry.getValue();
                if (resourceMap.containsKey("auto_monitors")) {
                    updateMonitorsInContainer(mondef, idname, this.config.getMap(new String[]{"resources", entry.getKey(), "auto_monitors"}));
                }
                if (resourceMap.containsKey("monitors")) {
                    // Static monitors also need the resource's "id", which becomes part of their
                    // rewritten key.
                    updateStaticMonitors(mondef, resourceMap);
                }
            }
        }
    }

    /**
     * Must follow updateCfgFile, since that method only edits the in-memory config and never saves
     * it.
     */
    public void saveChanges() throws NimException {
        Map<String, Object> setupMap = this.config.getMap(new String[]{"setup"});
        setupMap.put("major_version", this.currentMajorVersion);
        this.config.save();
    }

    /**
     * Each static monitor key is parsed into a device code and a monitor name, matched against
     * mondef, then rebuilt with the new device name, resource id and mondef key.
     */
    private void updateStaticMonitors(NimConfig mondef, Map<String, Object> resourceMap) throws NimException {
        Map<String, Object> staticMonMap = (Map) resourceMap.get("monitors");
        String resourceId = (String) resourceMap.get("id");

        for (Object monObj : staticMonMap.values()) {
            if (monObj instanceof Map) {
                Map<String, Object> monMap = (Map) monObj;
                // The key must contain at least one ':' after the dot-collapsing below, otherwise
                // deviceSplit[1] does not exist.
                String origKey = (String) monMap.get("key");
                String saniKey = origKey;
                int indexOfExtraEsc = origKey.lastIndexOf("ESC:");
                String perfMonId = "";
                // For a key ending in ESC:42" the perf id becomes ":42" (from the colon up to, not
                // including, the final quote) and the key is cut before ESC and re-closed with a
                // quote.
                if (indexOfExtraEsc > 1) {
                    perfMonId = saniKey.substring(indexOfExtraEsc + 3, saniKey.length() - 1);
                    saniKey = saniKey.substring(0, indexOfExtraEsc) + "\"";
                }

                // collapse every "." separator but the last one into ':'
                while (saniKey.lastIndexOf("\".\"") != saniKey.indexOf("\".\"")) {
                    saniKey = saniKey.replaceFirst("\".\"", ":");
                }

                // Limit 3 keeps any further colons inside the third part, so only the second
                // segment is taken as the device code.
                String[] deviceSplit = saniKey.split(":", 3);
                String device = deviceSplit[1];
                String staticMonName = MonitorKey.getPropKey(saniKey);
                Map<String, Object> updatedMonitor = null;
                // Codes absent from DEVICE_RENAME are logged and skipped, leaving the monitor
                // unchanged.
                String possibleDevice = DEVICE_RENAME.get(device);
                if (possibleDevice == null) {
                    Log.info("Skipping monitor for type " + device);
                    continue;
                }

                String newDevice = possibleDevice;
                if (!Utils.isEmpty(perfMonId)) {
                    String format = String.format(":%s%s", device, perfMonId);
                    // A perf counter is looked up in idname under readonly/ids with a
                    // ":<device><id>" name, e.g. ":H:42"; an absent entry aborts the whole update
                    // with NimException.
                    Map<String, Object> idNameMon = idname.getMap(new String[]{"readonly", "ids", format});
                    if (idNameMon == null || idNameMon.isEmpty()) {
                        throw new NimException(1, String.format("Could not find expected definition for monitor %s in idname.cfg", format));
                    }

                    String namedid = getNamedIdForIdNameMonMap(idname, idNameMon);
                    newDevice = getNewDeviceForPerfMetric(possibleDevice, saniKey, namedid);
                    Map<String, Object> monsForType = mondef.getMap(new String[]{"readonly", "monitors", newDevice});
                    // Matching tries the counter's pciKey first and falls back to the idname
                    // display name.
                    updatedMonitor = findMonitorMatchingValueForProperty(monsForType, namedid, "pciKey");
                    if (null == updatedMonitor) {
                        String idNameName = getNameForIdNameMonMap(idname, idNameMon);
                        updatedMonitor = findMonitorMatchingValueForProperty(monsForType, idNameName, "name");
                    }
                } else {
                    // Without a perf id, the device is chosen by keywords in the quote-free key,
                    // and for these categories only the text after the last '/' of the monitor
                    // name is used for matching.
                    String cleanKey = saniKey.replace("\"", "");
                    String cleanStaticMonName = staticMonName;
                    if (cleanKey.contains("GuestDisk")) {
                        newDevice = "VM_GUEST_DISK";
                        cleanStaticMonName = staticMonName.substring(staticMonName.lastIndexOf("/") + 1);
                    } else if (cleanKey.contains("HostVirtualSwitch")) {
                        newDevice = "HOST_VIRTUAL_SWITCH";
                        cleanStaticMonName = staticMonName.substring(staticMonName.lastIndexOf("/") + 1);
                    } else if (cleanKey.contains("Service") && cleanKey.endsWith("Running")) {
                        newDevice = "HOST_SERVICE";
                        cleanStaticMonName = staticMonName.substring(staticMonName.lastIndexOf("/") + 1);
                    } else if (cleanKey.endsWith("CpuStatus")) {
                        newDevice = "HOST_CPU_STATUS_INFO";
                        cleanStaticMonName = staticMonName.substring(staticMonName.lastIndexOf("/") + 1);
                    } else if (cleanKey.endsWith("MemoryStatus")) {
                        newDevice = "HOST_MEMORY_STATUS_INFO";
                        cleanStaticMonName = staticMonName.substring(staticMonName.lastIndexOf("/") + 1);
                    } else if (cleanKey.contains("NumericSensor")) {
                        newDevice = "HOST_NUMERIC_SENSOR_INFO";
                        cleanStaticMonName = staticMonName.substring(staticMonName.lastIndexOf("/") + 1);
                    }

                    Map<String, Object> monsForType = mondef.getMap(new String[]{"readonly", "monitors", newDevice});
                    updatedMonitor = findMonitorMatchingValueForProperty(monsForType, cleanStaticMonName, "name");
                }

                if (updatedMonitor == null || updatedMonitor.isEmpty()) {
                    Log.error(String.format("Could not find match for monitor '%s'. A manual upgrade will be required.", origKey));
                    continue;
                }

                // The key is rewritten in three steps: the colon before a quote is dropped, the
                // first occurrence of the old device code becomes "<newDevice>:<resourceId>", and
                // the old monitor name is swapped for mondef's key.
                saniKey = saniKey.replace(":\"", "\"");
                saniKey = saniKey.replaceFirst(device, newDevice + ":" + resourceId);
                String replacementKey = (String) updatedMonitor.get("key");
                saniKey = saniKey.replace(staticMonName, replacementKey);
                String[] monNameSplit;
                String objName;
                String folderName;
                if (!newDevice.equals("VM_GUEST_DISK") && !newDevice.equals("HOST_VIRTUAL_SWITCH")) {
                    // For status, service and sensor monitors the old name has the form
                    // folder/object; the folder moves before the separator and the object is
                    // prefixed to the new key.
                    if (newDevice.equals("HOST_CPU_STATUS_INFO") || newDevice.equals("HOST_MEMORY_STATUS_INFO") || newDevice.equals("HOST_SERVICE") || newDevice.equals("HOST_NUMERIC_SENSOR_INFO")) {
                        monNameSplit = staticMonName.split("/");
                        objName = monNameSplit[1];
                        folderName = monNameSplit[0];
                        saniKey = saniKey.replace("\".\"", ":" + folderName + "\".\"" + objName + "/");
                    }
                } else {
                    // For guest disks and virtual switches the instance name is taken between the
                    // first and last '/', e.g. "GuestDisk/c/Free" yields "c".
                    String diskName = staticMonName.substring(staticMonName.indexOf("/") + 1, staticMonName.lastIndexOf("/"));
                    saniKey = saniKey.replace("\".\"", ":" + diskName + "\".\"");
                }

                monMap.put("key", saniKey);
                Object type = updatedMonitor.get("type");
                // Static monitors store the type upper-cased, with "value" when mondef gives none.
                monMap.put("type", type == null ? "value" : type.toString().toUpperCase());
                Object qos = monMap.get("qos");
                if (qos != null && qos.equals("DEFAULT_QOS")) {
                    monMap.put("qos", "QOS_VMWARE_VARIABLE");
                }

                Object target = monMap.get("target");
                // A target equal to the old monitor name is cleared.
                if (target != null && target.equals(staticMonName)) {
                    monMap.put("target", "");
                }

                Object rule = monMap.get("rule");
                monMap.put("rule", rule == null ? "current" : rule.toString());
                monMap.put("desc", updatedMonitor.get("descr"));
                monMap.put("device", newDevice);
                // mondef's unit wins; an existing unit is kept when mondef has none, and "Number"
                // fills in only when both are absent.
                Object newUnit = updatedMonitor.get("unit");
                Object oldUnit = monMap.get("unit");
                if (newUnit != null) {
                    monMap.put("unit", newUnit);
                } else if (oldUnit == null) {
                    monMap.put("unit", "Number");
                }
            }
        }
    }

    /**
     * Each template is converted like a monitor container, then rebuilt so it keeps only name,
     * desc and its monitors renumbered from "0".
     */
    private static void updateTemplates(NimConfig config, NimConfig mondef, NimConfig idname) throws NimException {
        Map<String, Object> templates = config.getMap(new String[]{"template"});

        for (Object monContainerObj : templates.values()) {
            if (!(monContainerObj instanceof Map)) {
                continue;
            }

            // Conversion runs before the rebuild because it walks the same map whose entries are
            // removed and re-keyed below.
            updateMonitorsInContainer(mondef, idname, monContainerObj);
            Map<String, Object> monContainerMap = (Map) monContainerObj;
            Map<String, Object> newTemplateMap = new LinkedHashMap<>(monContainerMap.size());
            int i = 0;
            Iterator<Map.Entry<String, Object>> entryIterator = monContainerMap.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, Object> monEntry = entryIterator.next();
                if (monEntry.getValue() instanceof Map) {
                    // Monitors keep their iteration order but get new consecutive keys; removing
                    // through the iterator empties them from the old map while copying.
                    newTemplateMap.put(Integer.toString(i++), monEntry.getValue());
                    entryIterator.remove();
                }
            }

            Object name = monContainerMap.get("name");
            Object desc = monContainerMap.get("description");
            // Any other non-map template entry is dropped here; "description" is carried over
            // under the new key "desc".
            monContainerMap.clear();
            monContainerMap.put("name", name);
            monContainerMap.put("desc", desc);
            monContainerMap.putAll(newTemplateMap);
        }
    }

    /**
     * Converts each monitor in a container: flat alarm fields become an alarms table, the device
     * code is translated, and name, key, unit, type and desc are taken from the matched mondef
     * entry.
     */
    private static void updateMonitorsInContainer(NimConfig mondef, NimConfig idname, Object monContainerObj) {
        Map<String, Object> monContainerMap = (Map) monContainerObj;

        for (Object monObj : monContainerMap.values()) {
            if (!(monObj instanceof Map)) {
                continue;
            }

            Map<String, Object> monMap = (Map) monObj;
            String operator = (String) monMap.remove("oper");
            String threshold = (String) monMap.remove("thr");
            String message = (String) monMap.remove("msg");
            // Any non-empty high field creates alarm "0"; the _low fields are read and removed
            // only inside this branch, so they stay on a monitor that has no high alarm.
            if (Utils.isNotEmpty(operator) || Utils.isNotEmpty(threshold) || Utils.isNotEmpty(message)) {
                Hashtable<String, Object> alarmHigh = new Hashtable<>(3, 1.0F);
                // A Hashtable takes no null, so a field the monitor lacks is left out.
                if (operator != null) {
                    alarmHigh.put("oper", operator);
                }
                if (threshold != null) {
                    alarmHigh.put("thr", threshold);
                }
                if (message != null) {
                    alarmHigh.put("msg", message);
                }

                Hashtable<String, Object> alarms = new Hashtable<>();
                alarms.put("0", alarmHigh);
                String operatorLow = (String) monMap.remove("oper_low");
                String thresholdLow = (String) monMap.remove("thr_low");
                String messageLow = (String) monMap.remove("msg_low");
                if (Utils.isNotEmpty(operatorLow) || Utils.isNotEmpty(thresholdLow) || Utils.isNotEmpty(messageLow)) {
                    Hashtable<String, Object> alarmLow = new Hashtable<>(3, 1.0F);
                    if (operatorLow != null) {
                        alarmLow.put("oper", operatorLow);
                    }
                    if (thresholdLow != null) {
                        alarmLow.put("thr", thresholdLow);
                    }
                    if (messageLow != null) {
                        alarmLow.put("msg", messageLow);
                    }

                    alarms.put("1", alarmLow);
                }

                monMap.put("alarms", alarms);
            }

            String device = (String) monMap.get("device");
            String possibleDevice = DEVICE_RENAME.get(device);
            // The alarm rewrite above has already been applied to a monitor skipped here.
            if (possibleDevice == null) {
                Log.info("Skipping monitor for type " + device);
                continue;
            }

            String newDevice = possibleDevice;
            Map<String, Object> updatedMonitor = null;
            String key = (String) monMap.get("key");

            try {
                // Keys containing ESC: are perf counters: the text from the last ':' with quotes
                // removed gives the id, e.g. ":42", looked up in idname as ":<device>:42".
                if (key.contains("ESC:")) {
                    String perfNum = key.substring(key.lastIndexOf(":")).replace("\"", "");
                    String format = String.format(":%s%s", device, perfNum);
                    Map<String, Object> idNameMon = idname.getMap(new String[]{"readonly", "ids", format});
                    String namedid = getNamedIdForIdNameMonMap(idname, idNameMon);
                    newDevice = getNewDeviceForPerfMetric(possibleDevice, key, namedid);
                    Map<String, Object> monsForType = mondef.getMap(new String[]{"readonly", "monitors", newDevice});
                    updatedMonitor = findMonitorMatchingValueForProperty(monsForType, namedid, "pciKey");
                    if (null == updatedMonitor) {
                        String idNameName = getNameForIdNameMonMap(idname, idNameMon);
                        updatedMonitor = findMonitorMatchingValueForProperty(monsForType, idNameName, "name");
                    }
                } else {
                    // Everything after the last quote is discarded and the quotes removed, leaving
                    // the plain monitor path.
                    String cleanKey = key.substring(0, key.lastIndexOf("\"") + 1);
                    cleanKey = cleanKey.replace("\"", "");
                    String[] splitKey;
                    // GuestDisk is tested on its own, so its last path segment is still checked
                    // against the categories below.
                    if (cleanKey.startsWith("GuestDisk")) {
                        newDevice = "VM_GUEST_DISK";
                        splitKey = cleanKey.split("/");
                        cleanKey = splitKey[splitKey.length - 1];
                    }

                    if (cleanKey.startsWith("HostVirtualSwitch")) {
                        newDevice = "HOST_VIRTUAL_SWITCH";
                        splitKey = cleanKey.split("/");
                        cleanKey = splitKey[splitKey.length - 1];
                    } else if (cleanKey.startsWith("Service")) {
                        newDevice = "HOST_SERVICE";
                        splitKey = cleanKey.split("/");
                        cleanKey = splitKey[splitKey.length - 1];
                    } else if (cleanKey.startsWith("CpuStatus")) {
                        newDevice = "HOST_CPU_STATUS_INFO";
                        splitKey = cleanKey.split("/");
                        cleanKey = splitKey[splitKey.length - 1];
                    } else if (cleanKey.startsWith("MemoryStatus")) {
                        newDevice = "HOST_MEMORY_STATUS_INFO";
                        splitKey = cleanKey.split("/");
                        cleanKey = splitKey[splitKey.length - 1];
                    } else if (cleanKey.startsWith("NumericSensor")) {
                        newDevice = "HOST_NUMERIC_SENSOR_INFO";
                        splitKey = cleanKey.split("/");
                        cleanKey = splitKey[splitKey.length - 1];
                    }

                    String[] monPath = new String[]{"readonly", "monitors", newDevice, cleanKey};
                    // A direct lookup by key in mondef is tried first; only if empty is idname's
                    // name for the key (or the key itself) matched against mondef names.
                    updatedMonitor = mondef.getMap(monPath);
                    if (null == updatedMonitor || updatedMonitor.isEmpty()) {
                        Map<String, Object> idnameMonMap = idname.getMap(new String[]{"readonly", device, cleanKey});
                        String name = (String) idnameMonMap.get("name");
                        if (name == null) {
                            name = cleanKey;
                        }

                        Map<String, Object> monsForType = mondef.getMap(new String[]{"readonly", "monitors", newDevice});
                        updatedMonitor = findMonitorMatchingValueForProperty(monsForType, name, "name");
                    }
                }
            } catch (NimException e) {
            }

            if (updatedMonitor == null || updatedMonitor.isEmpty()) {
                Log.error(String.format("Could not find match for monitor '%s'. A manual upgrade will be required.", key));
                continue;
            }

            // Array monitors with path keys keep their own path rather than mondef's key; e.g. a
            // cleaned key "A/B/C" becomes "B/C" for devices other than guest disk and virtual
            // switch.
            if (key.contains("/") && "array".equals(updatedMonitor.get("type"))) {
                String cleanKey = key.substring(0, key.lastIndexOf("\"") + 1);
                cleanKey = cleanKey.replace("\"", "");
                Object target = monMap.get("target");
                if (target != null && (target.equals(monMap.get("name")) || target.equals(cleanKey))) {
                    monMap.put("target", "");
                }

                if (!newDevice.equals("VM_GUEST_DISK") && !newDevice.equals("HOST_VIRTUAL_SWITCH")) {
                    cleanKey = cleanKey.substring(cleanKey.indexOf("/") + 1);
                    monMap.put("key", cleanKey);
                    monMap.put("name", cleanKey);
                } else {
                    monMap.put("name", updatedMonitor.get("name"));
                    monMap.put("key", updatedMonitor.get("key"));
                }
            } else {
                monMap.put("name", updatedMonitor.get("name"));
                monMap.put("key", updatedMonitor.get("key"));
            }

            Object newUnit = updatedMonitor.get("unit");
            Object oldUnit = monMap.get("unit");
            if (newUnit != null) {
                monMap.put("unit", newUnit);
            } else if (oldUnit == null) {
                monMap.put("unit", "Number");
            }

            monMap.put("device", newDevice);
            Object type = updatedMonitor.get("type");
            // Unlike static monitors, the type is stored as mondef gives it, without upper-casing.
            monMap.put("type", type == null ? "value" : type);
            monMap.put("desc", updatedMonitor.get("descr"));
            Object qos = monMap.get("qos");
            if (qos != null && qos.equals("DEFAULT_QOS")) {
                monMap.put("qos", "QOS_VMWARE_VARIABLE");
            }

            Object target = monMap.get("target");
            // Compared against the new name and key, so a target that only repeated the monitor's
            // identity becomes empty.
            if (target != null && (target.equals(monMap.get("name")) || target.equals(monMap.get("key")))) {
                monMap.put("target", "");
            }

            monMap.remove("matches");
        }
    }

    /**
     * Returns the first Map entry whose property equals value, or null if none; a null value is
     * handed to Preconditions.checkNotNull, so callers must supply one.
     */
    private static Map<String, Object> findMonitorMatchingValueForProperty(Map<String, Object> monsForType, String value, String propertyName) {
        Preconditions.checkNotNull(value, "Cannot find a matching monitor for null property value");
        Map<String, Object> updatedMonitor = null;

        for (Object potentialMonitorObj : monsForType.values()) {
            if (potentialMonitorObj instanceof Map) {
                Map<String, Object> potentialMonitorMap = (Map) potentialMonitorObj;
                if (value.equals(potentialMonitorMap.get(propertyName))) {
                    updatedMonitor = potentialMonitorMap;
                    Log.trace(String.format("Using %s to match %s to %s", propertyName, value, potentialMonitorMap.get(propertyName)));
                    break;
                }
            }
        }

        return updatedMonitor;
    }

    private static String getNameForIdNameMonMap(NimConfig idname, Map<String, Object> idNameMon) throws NimException {
        return getIdNamePropertyFromMonMap("name", idname, idNameMon);
    }

    private static String getNamedIdForIdNameMonMap(NimConfig idname, Map<String, Object> idNameMon) throws NimException {
        return getIdNamePropertyFromMonMap("namedid", idname, idNameMon);
    }

    /**
     * An empty property is resolved through the entry's "extends" name under readonly/ids, one
     * level only; the base's value, possibly null, is returned.
     */
    private static String getIdNamePropertyFromMonMap(String propertyName, NimConfig idname, Map<String, Object> idNameMon) throws NimException {
        String property = (String) idNameMon.get(propertyName);
        if (Utils.isEmpty(property)) {
            String extendStr = (String) idNameMon.get("extends");
            Map<String, Object> baseIdNameMon = idname.getMap(new String[]{"readonly", "ids", extendStr});
            property = (String) baseIdNameMon.get(propertyName);
        }

        return property;
    }

    private static String getNewDeviceForPerfMetric(String possibleDevice, String key, String namedid) {
        String newDevice = "";
        if (possibleDevice.equals("RESOURCE_POOL")) {
            newDevice = possibleDevice;
        } else if (namedid.startsWith("cpu")) {
            if (!key.contains("//*//")) {
                newDevice = possibleDevice + '_' + "CPU_AGGREGATE";
            } else {
                newDevice = possibleDevice + '_' + "CPU";
            }
        } else if (namedid.startsWith("net")) {
            if (!key.contains("//*//")) {
                newDevice = possibleDevice + '_' + "NIC_AGGREGATE";
            } else {
                newDevice = possibleDevice + '_' + "NIC";
            }
        } else if (namedid.startsWith("disk")) {
            if (!key.contains("//*//")) {
                newDevice = possibleDevice + '_' + "DISK_AGGREGATE";
            } else {
                newDevice = possibleDevice + '_' + "DISK";
            }
        } else if (namedid.startsWith("mem")) {
            newDevice = possibleDevice + '_' + "MEMORY";
        } else if (namedid.startsWith("rescpu")) {
            newDevice = possibleDevice + '_' + "RES_CPU";
        } else if (namedid.startsWith("power")) {
            newDevice = possibleDevice + '_' + "POWER";
        } else if (namedid.startsWith("sys")) {
            newDevice = possibleDevice + '_' + "SYSTEM";
        } else if (namedid.startsWith("cluster")) {
            newDevice = "HOST_CLUSTER_SERVICES";
        }

        return newDevice;
    }

    static {
        // Translates the short device codes found in old keys to new device names; both conversion
        // paths skip a monitor whose code is not listed.
        DEVICE_RENAME = new HashMap<String, String>() {
            {
                this.put("H", "HOST");
                this.put("V", "VM");
                this.put("RP", "RESOURCE_POOL");
                this.put("DS", "DATASTORE");
                this.put("CCR", "CLUSTER_COMPUTE_RESOURCE");
                this.put("VS", "NETWORK");
                this.put("M", "RESOURCE");
            }
        };
    }
}
