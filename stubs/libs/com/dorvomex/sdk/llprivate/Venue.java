// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one venue as read from an asset version's venue data.
package com.dorvomex.sdk.llprivate;

import com.dorvomex.sdk.llpublic.LLVenueFiles;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Venue {
    private final String id;
    private final LLVenueFiles files;
    private final String name;
    private final String airportCode;
    private final boolean venueScopedKioskRequired;
    private final String assetVersion;
    private final String category;
    private final LatLng center;
    private final int radius;
    private final int defaultOrdinal;
    private final List<QueueType> queueTypes;
    private final boolean enableGrabOn;
    private final List<Building> buildings;
    private final boolean hasDynamicPOIs;
    private final boolean hasDynamicSecurityWaitTimePOIs;

    public Venue(String id, LLVenueFiles files, String name, String airportCode, boolean venueScopedKioskRequired,
            String assetVersion, String category, LatLng center, int radius, int defaultOrdinal,
            List<QueueType> queueTypes, boolean enableGrabOn, List<Building> buildings, boolean hasDynamicPOIs,
            boolean hasDynamicSecurityWaitTimePOIs) {
        this.id = id;
        this.files = files;
        this.name = name;
        this.airportCode = airportCode;
        this.venueScopedKioskRequired = venueScopedKioskRequired;
        this.assetVersion = assetVersion;
        this.category = category;
        this.center = center;
        this.radius = radius;
        this.defaultOrdinal = defaultOrdinal;
        this.queueTypes = queueTypes;
        this.enableGrabOn = enableGrabOn;
        this.buildings = buildings;
        this.hasDynamicPOIs = hasDynamicPOIs;
        this.hasDynamicSecurityWaitTimePOIs = hasDynamicSecurityWaitTimePOIs;
    }

    public String getName() {
        return name;
    }

    public List<QueueType> getQueueTypes() {
        return queueTypes;
    }

    public List<Building> getBuildings() {
        return buildings;
    }

    @Override
    public String toString() {
        return "Venue(" + id + ", " + name + ", " + assetVersion + ")";
    }
}
