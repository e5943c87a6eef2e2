/* Stand-in for the SDK class com.brivedex.probe.common.ctd.GetCtdArgs (the arguments of a get-configuration request), written from this project's calls. */
package com.brivedex.probe.common.ctd;

public class GetCtdArgs {
}
