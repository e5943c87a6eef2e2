/* Stand-in for the SDK interface com.brivedex.probe.common.cms.ISession (one resource's collection session), written from this project's calls. */
package com.brivedex.probe.common.cms;

import com.brivedex.nimbus.NimException;

public interface ISession<T> {
    void doInventoryUpdate() throws NimException, InterruptedException;

    void setCollected(boolean collected);
}
