/* Stand-in for the SDK interface com.brivedex.vm.ICallbackHandler (the robot's callback entry), written from this project's calls; a marker. */
package com.brivedex.vm;

public interface ICallbackHandler {
}
