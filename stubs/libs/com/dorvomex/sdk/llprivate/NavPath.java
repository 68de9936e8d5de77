// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a route through a venue's navigation graph: its edges in order and
// its length in meters.
package com.dorvomex.sdk.llprivate;

import java.util.List;

public class NavPath {
    private final List<NavEdge> navEdges;
    private final double distanceInMeters;

    public NavPath(List<NavEdge> navEdges, double distanceInMeters) {
        this.navEdges = navEdges;
        this.distanceInMeters = distanceInMeters;
    }

    public double getDistanceInMeters() {
        return distanceInMeters;
    }

    @Override
    public String toString() {
        return "NavPath(" + navEdges + ", " + distanceInMeters + " m)";
    }
}
