/* Stand-in for the SDK class com.brivedex.vm.common.GlobalSetupSettings, written from this project's calls; no multi-tenant paths. */
package com.brivedex.vm.common;

public class GlobalSetupSettings {
    public static boolean hasMultiTenantPathSource() {
        return false;
    }

    public static boolean hasMultiTenantPathTarget() {
        return false;
    }
}
