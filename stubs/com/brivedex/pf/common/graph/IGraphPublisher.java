/* Stand-in for the SDK interface com.brivedex.pf.common.graph.IGraphPublisher, written from this project's calls. */
package com.brivedex.pf.common.graph;

import com.brivedex.ids.ctd.graph.CtdGraphBase;
import com.brivedex.nimbus.NimException;

public interface IGraphPublisher {
    void publish(CtdGraphBase g) throws NimException;
}
