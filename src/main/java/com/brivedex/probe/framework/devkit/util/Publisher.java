package com.brivedex.probe.framework.devkit.util;

import com.brivedex.nimbus.NimAlarm;
import com.brivedex.nimbus.NimException;
import com.brivedex.nimbus.NimQoS;
import com.brivedex.nimbus.NimSecurity;
import com.brivedex.nimbus.NimVar;
import com.brivedex.nimbus.ci.ConfigurationItem;
import com.brivedex.nimbus.ci.RemoteDevice;
import com.brivedex.pf.common.log.Log;
import com.brivedex.pf.common.log.Logger;
import com.brivedex.probe.framework.devkit.inventory.Element;
import com.brivedex.probe.framework.devkit.inventory.typedefs.CiMetricType;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricData;
import com.brivedex.probe.framework.devkit.inventory.typedefs.MetricDef;
import com.brivedex.vm.cfg.QosDef;
import com.brivedex.vm.meas.Value;
import com.brivedex.vm.sender.BulkSender;
import com.brivedex.vm.sender.QueuedSender;
import com.brivedex.vm.sender.Sender;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The Publisher class delivers NimQoS and NimAlarm objects through a
 * single Sender, either a BulkSender that accumulates messages over an
 * interval or a QueuedSender.
 */
public class Publisher {

    /**
     * Each Publisher owns one sender. The constructor chosen decides whether messages are batched
     * or queued.
     */
    public final Sender sender;
    private static String probeName;
    private static final Logger log = Log.getInstance();

    public Publisher(int accumulationIntervalMillis) {
        sender = new BulkSender(accumulationIntervalMillis);
    }

    public Publisher() {
        sender = new QueuedSender();
    }

    public void deliverQoS(NimQoS nimQos) {
        sender.add(nimQos);
    }


    /**
     * Builds a real NimQoS that can be published to the Robots
     * @param item
     * @param metricDef
     * @param source the source hostname of this message
     * @param target the target hostname of this message
     * @return a NimQoS that can directly be used to publish a metric
     * @throws NimException
     * @throws IOException
     */
    public static NimQoS buildNimQoS(Element item, MetricDef metricDef, String source, String target) throws NimException, IOException {
        // The QoS is built once per metric and cached on its MetricData. Later calls only update
        // the time and value, so a new source or target is ignored once it is cached.
        MetricData metricData = item.getOrAddMetricData(metricDef.getKeyName());
        NimQoS nimQos = null;
        if ((metricData.getAssociatedObject() != null) && (metricData.getAssociatedObject() instanceof NimQoS)) {
            nimQos = (NimQoS) metricData.getAssociatedObject();
        }

        if (nimQos == null) {

            CiMetricType ciMetricType = new CiMetricType(metricDef.metricTypeInfo);
            // This is a static flag shared by every Publisher, and it is read each time a new QoS
            // is built.
            if (useNisCache) {
                ConfigurationItem cfgItem = new ConfigurationItem(ciMetricType.getCiType(), metricDef.getCiName(), new RemoteDevice(target, target));
                nimQos = new NimQoS(cfgItem, ciMetricType.getMetricType(), metricDef.qos, false);
            } else {

                // Passing target as both host and IP means getIpAddress returns target itself, so
                // no DNS lookup happens on this path.
                nimQos = new NimQoS(null, ciMetricType.getMetricType(), metricDef.qos, false);
                
                 String deviceId =  getCiDeviceId(target, target);
                String metricId = getCiMetricInstanceId(metricDef.metricTypeInfo, metricDef.getCiName(), target,target);
                nimQos.setDevId(deviceId); 
                nimQos.setMetId(metricId);
            }
            // Common to both
            nimQos.setTarget(target);
            nimQos.setSource(source);

            QosDef myQosDef = metricDef.getQosDef();
            if (myQosDef != null) {
                String descr = myQosDef.getDescription();
                String group = myQosDef.getGroup();
                String unit = myQosDef.getUnit();
                String abbr = myQosDef.getShortUnit();
                boolean hasMax = myQosDef.getHasMax();
                boolean isBool = myQosDef.isBoolean();
                nimQos.setDefinition(group, descr, unit, abbr, hasMax, isBool, false);
            }
            metricData.setAssociatedObject(nimQos);
        }
        final Value value = metricData.getValue();

        // Add to previously created QoS
        if (metricData.getTimestamp() != 0) {
            nimQos.setMeasureTime(metricData.getTimestamp());
        }
        // A null Value leaves the cached QoS's previous value. Number kinds other than double,
        // float, long, int and short set nothing.
        if (value != null) {
            if (value.isNumber()) {
                if (value.isDouble() || value.isFloat()) {
                    nimQos.setValue(value.doubleValue());
                } else if (value.isLong()) {
                    nimQos.setValue(value.longValue());
                } else if (value.isInteger() || value.isShort()) {
                    nimQos.setValue(value.intValue());
                }
            } else if (value.isNull()) {
                nimQos.setNull();
            } else if (value.isBoolean()) {
                nimQos.setValue(value.booleanValue());
                nimQos.setIsBoolean(true);
            } else if (value.isString()) {
                // String values are never published, only logged.
                Log.warn("ERROR: Cannot publish QoS for String Value on:" + nimQos.getName());
            }
        }
        return nimQos;
    }

    static public boolean useNisCache = false;

    public void deliverAlarm(NimAlarm nimAlarm) {
        sender.add(nimAlarm);
    }
    
       private static String getProbeDependentDeviceId(String target, String targetIP) throws NimException {
        String devId = null;
        String idSource = null;

        // Unlike getCiDeviceId, this hash includes probeName. If setProbeName was never called,
        // the string "null" is hashed in.
        if ((target == null) && (targetIP == null)) {
            devId = getLocalDeviceId();
        } else {
            // Here we rely on the specific probe identifier for this probe
            idSource = Publisher.getLocalDeviceId() + Publisher.probeName +  getIpAddress(target, targetIP);
            devId = "D" + NimSecurity.md5Digest(idSource);
        }

        return devId;
    }

    public static String getLocalDeviceId() throws NimException {
        return NimVar.getInstance().getAsString(NimVar.NIMV_DEVICEID);
    }

    private static String getIpAddress(String target, String targetIP) {
        // An explicit IP wins over the host name. If resolution fails this returns null, and
        // callers then concatenate the string "null".
        String ipAddress = targetIP;
        if (ipAddress == null) {
            try {
                InetAddress targetAddr = InetAddress.getByName(target);
                if (targetAddr != null) {
                    ipAddress = targetAddr.getHostAddress();
                }
            } catch (UnknownHostException ex) {
                log.debug("Unable to resolve host name: " + target + ": " + ex);
            }
        }
        return ipAddress;
    }

    public static String getCiDeviceId(String target, String targetIP) throws NimException {
        String devId = null;
        String idSource = null;
        // With no host and no IP, the local device id is returned unhashed and without the "D"
        // prefix.
        if ((target == null) && (targetIP == null)) {
            devId = getLocalDeviceId();
        } else {
            idSource = Publisher.getLocalDeviceId()  + getIpAddress(target, targetIP);
            devId = "D" + NimSecurity.md5Digest(idSource);
        }
        return devId;
    }

    /**
     * A ConfigurationItemId is an MD5 hex value with a prepended "C".
     * 
     * ConfigurationItemId =  "C" + md5( DeviceId + ConfigurationItemType + ConfigurationItemName )
     * 
     * - DeviceId is a previously calculated device MD5 value, see DeviceId
     * - ConfigurationItemType is the part before the ":" of a value on the form type:metric
     * - ConfigurationItemName is the name of the monitored object (for instance, the name or ip of a pinged device)
     * 
     * @param ciDevId
     * @param ciTypeId
     * @param ciName
     * @return the id, or an empty string if ciTypeId does not consist of exactly two ":" separated parts
     */
    private static String getCiConfigurationItemId(String ciDevId, String ciTypeId, String ciName) throws NimException {
        // "a:b:c" splits into three tokens and yields "". The metric id is still computed, using
        // that empty value.
        String[] tokens = ciTypeId.split(":");
        if (tokens.length != 2) {
            return "";
        }
        String type = tokens[0];

        String ciId = "C" + NimSecurity.md5Digest(ciDevId + type + ciName);
        return ciId;
    }

    public static String getCiMetricInstanceId(String ciTypeId, String ciConfigName, String targetHostName, String targetHostIP) {
        String metInstId = "";
        try {
            String ciDevId = getCiDeviceId(targetHostName, targetHostIP);
            String ciCfgId = getCiConfigurationItemId(ciDevId, ciTypeId, ciConfigName);
            // The full ciTypeId is hashed here, not just its type part. On NimException the result
            // is "" and only a warning is logged.
            metInstId = "M" + NimSecurity.md5Digest(ciDevId + ciCfgId + ciTypeId);
        } catch (NimException ex) {
            Log.warn("Error creating metric instance ID: " + ex.getMessage());
        }
        return metInstId;
    }
    
    /**
     * Sets the current probe name
     * @param probeName
     */
    public void setProbeName(String probeName) {
        // This instance method sets a static field, so it changes the name for every Publisher.
        Publisher.probeName = probeName;
    }
}
