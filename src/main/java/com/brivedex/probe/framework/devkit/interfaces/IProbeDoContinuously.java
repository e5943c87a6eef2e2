/*
 * Deprecated single-method contract whose doContinuously may fail with NimException or be
 * interrupted.
 */
package com.brivedex.probe.framework.devkit.interfaces;

import com.brivedex.nimbus.NimException;

@Deprecated
public interface IProbeDoContinuously {
    
    public void doContinuously() throws NimException, InterruptedException;
}
