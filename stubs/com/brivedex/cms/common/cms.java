/* Stand-in for the SDK class com.brivedex.cms.common.cms (CMS constants), written from this project's calls. */
package com.brivedex.cms.common;

public class cms {
    public enum eElementRole {
        VirtualMachineHost
    }
}
