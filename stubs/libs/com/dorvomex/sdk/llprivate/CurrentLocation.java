// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the user's own position, as a location on a level.
package com.dorvomex.sdk.llprivate;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class CurrentLocation extends LLLocation {
    public CurrentLocation(LatLng latLng, Level level, int radius, String name) {
        super(latLng, level, radius, name);
    }
}
