/* Stand-in for the SDK class com.brivedex.cms.common.OpenEnums, written from this project's calls. */
package com.brivedex.cms.common;

public class OpenEnums {
    public enum VirtualizationTypeEnum {
        VMware
    }
}
