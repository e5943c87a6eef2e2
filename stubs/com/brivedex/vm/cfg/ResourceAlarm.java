/* Stand-in for the SDK's resource alarm holder (returned by ProbeResource.getAlarm()), written from this project's calls. */
package com.brivedex.vm.cfg;

public class ResourceAlarm {
    private final AlarmMessageDef alarmMsgDef;

    public ResourceAlarm(AlarmMessageDef alarmMsgDef) {
        this.alarmMsgDef = alarmMsgDef;
    }

    public AlarmMessageDef getAlarmMsgDef() {
        return alarmMsgDef;
    }
}
