// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): finds routes through a venue's navigation graph.
package com.dorvomex.sdk.llprivate;

import java.util.List;
import java.util.Map;

public interface NavPathCalculator {
    /** The shortest path from the origin to each destination it can reach; unreachable ones are left out. */
    Map<NavNode, NavPath> calculateNavPaths(List<NavNode> navNodes, List<NavEdge> navEdges, NavNode originNavNode,
            List<NavNode> destinationNavNodes);
}
