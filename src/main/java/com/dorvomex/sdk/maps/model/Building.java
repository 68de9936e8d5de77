package com.dorvomex.sdk.maps.model;

import java.util.List;

/**
 * A building of a venue and its floors.
 */
public interface Building extends Location {

    Floor getFloor(String id);

    List<Floor> getFloors();

    String getVenueId();

    String getDefaultFloorId();

    boolean shouldDisplay();
}
