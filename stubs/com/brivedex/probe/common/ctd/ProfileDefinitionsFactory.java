/* Stand-in for the SDK class com.brivedex.probe.common.ctd.ProfileDefinitionsFactory, written from this project's calls: the standard resource profile fields. */
package com.brivedex.probe.common.ctd;

import com.brivedex.ids.ctd.base.CtdPropertyDefinition;
import com.brivedex.ids.ctd.ui.CtdActionDelete;
import com.brivedex.ids.ctd.ui.definitions.CtdCheckBoxDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdDropDownDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdNumberDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdPasswordDefinition;
import com.brivedex.ids.ctd.ui.definitions.CtdStringDefinition;
import com.brivedex.ids.ctd.ui.types.CtdNumericType;
import com.brivedex.pf.common.graph.GraphHelper;

import java.util.ArrayList;
import java.util.List;

public class ProfileDefinitionsFactory {
    private static List<CtdPropertyDefinition<?>> predefined;
    private static boolean passwordFieldRemoved;
    private static boolean usernameFieldRemoved;
    private static boolean portFieldRemoved;

    public ProfileDefinitionsFactory() {
    }

    public static void setPredefinedProfileCtdPropertyDefinitions(List<CtdPropertyDefinition<?>> defs) {
        predefined = defs;
    }

    /** The definitions set by the probe, or else the standard ones (less the removed fields). */
    public static List<CtdPropertyDefinition<?>> getPredefinedProfileCtdPropertyDefinitions() {
        return predefined;
    }

    public static List<CtdPropertyDefinition<?>> getStandardProfileCtdPropertyDefinitions() {
        List<CtdPropertyDefinition<?>> defs = new ArrayList<>();
        defs.add(getActiveDefinition());
        defs.add(getInstanceIdDefinition());
        defs.add(getHostDefinition());
        if (!usernameFieldRemoved) {
            defs.add(getUsernameDefinition());
        }
        if (!passwordFieldRemoved) {
            defs.add(getPasswordDefinition());
        }
        if (!portFieldRemoved) {
            defs.add(getPortDefinition());
        }
        defs.add(getIntervalDefinition());
        return defs;
    }

    public static void setPasswordFieldRemoved() {
        passwordFieldRemoved = true;
    }

    public static void setUsernameFieldRemoved() {
        usernameFieldRemoved = true;
    }

    public static void setPortFieldRemoved() {
        portFieldRemoved = true;
    }

    public static CtdCheckBoxDefinition getActiveDefinition() {
        CtdCheckBoxDefinition d = new CtdCheckBoxDefinition("Active", "Active");
        d.setDefaultValue(Boolean.TRUE);
        return d;
    }

    public static CtdCheckBoxDefinition getSSLDefinition() {
        CtdCheckBoxDefinition d = new CtdCheckBoxDefinition("ssl", "Use SSL");
        d.setDefaultValue(Boolean.FALSE);
        return d;
    }

    public static CtdStringDefinition getHostDefinition() {
        return new CtdStringDefinition("host", "Hostname");
    }

    public static CtdStringDefinition getInstanceIdDefinition() {
        CtdStringDefinition d = new CtdStringDefinition("resourceId", "Identifier");
        d.setHidden(true);
        return d;
    }

    public static CtdStringDefinition getUsernameDefinition() {
        return new CtdStringDefinition("user", "Username");
    }

    public static CtdPasswordDefinition getPasswordDefinition() {
        return new CtdPasswordDefinition("pass", "Password");
    }

    public static CtdNumberDefinition getPortDefinition() {
        return new CtdNumberDefinition("port", "Port", CtdNumericType.INTEGER);
    }

    public static CtdNumberDefinition getIntervalDefinition() {
        CtdNumberDefinition d = new CtdNumberDefinition("interval", "Interval (secs)", CtdNumericType.INTEGER);
        d.setDefaultValue(60);
        return d;
    }

    public static CtdDropDownDefinition getAlarmMsgDefinition(GraphHelper graph) {
        CtdDropDownDefinition d = new CtdDropDownDefinition("msg", "Alarm Message", null);
        d.setDefaultValue("ResourceCritical");
        return d;
    }

    public static CtdActionDelete buildDeleteProfileAction(String resName, String probeId) {
        return new CtdActionDelete(probeId + ".delete." + resName, "Delete " + resName);
    }
}
