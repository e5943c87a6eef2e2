/* Stand-in for the SDK type com.brivedex.vm.cfg.ResourceFactory, written from this project's calls; the reading lives in probe.common's AbstractResourceFactory. */
package com.brivedex.vm.cfg;

public abstract class ResourceFactory {
}
