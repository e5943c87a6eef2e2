/* Stand-in for the SDK class com.brivedex.nimbus.NimSecurity, written from this project's calls. */
package com.brivedex.nimbus;

public class NimSecurity extends NimSecurityBase {
}
