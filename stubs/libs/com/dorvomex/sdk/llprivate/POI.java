// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a point of interest of a venue: its id, and its name and
// place (a position on a level) as a location that routes can start or end at.
package com.dorvomex.sdk.llprivate;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class POI extends LLLocation {
    private final String id;

    public POI(String id, String name, LatLng latLng, Level level) {
        super(latLng, level, 0, name);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
