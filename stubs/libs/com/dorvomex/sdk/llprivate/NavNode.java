// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a node of a venue's navigation graph: a point on a level.
package com.dorvomex.sdk.llprivate;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class NavNode {
    private final String id;
    private final LatLng latLng;
    private final Level level;

    public NavNode(String id, LatLng latLng, Level level) {
        this.id = id;
        this.latLng = latLng;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "NavNode(" + id + ", " + latLng + ", " + level + ")";
    }
}
