// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a point on a level of a venue.
package com.dorvomex.sdk.llprivate;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Objects;

public class LatLngLevel {
    private final LatLng latLng;
    private final Level level;

    public LatLngLevel(LatLng latLng, Level level) {
        this.latLng = latLng;
        this.level = level;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LatLngLevel)) {
            return false;
        }
        LatLngLevel that = (LatLngLevel) other;
        return Objects.equals(latLng, that.latLng) && Objects.equals(level, that.level);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latLng, level);
    }

    @Override
    public String toString() {
        return "LatLngLevel(" + latLng + "," + level + ")";
    }
}
