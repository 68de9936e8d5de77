// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): Floor, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

import java.util.List;

/**
 * One level of a building, with its ordinal, beacons and sections.
 */
public interface Floor extends Location {

    String getVenueId();

    String getBuildingId();

    Integer getOrdinal();

    List<Beacon> getBeacons();

    Section getSection(String sectionId);

    LatLng getCenter();

    Double getRadius();

    List<Section> getSections();
}
