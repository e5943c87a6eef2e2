/* Stand-in for the SDK class com.brivedex.nimbus.NimPost (a bus post channel), written from this project's calls; only a type here. */
package com.brivedex.nimbus;

public class NimPost {
}
