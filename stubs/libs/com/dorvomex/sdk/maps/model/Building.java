// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): Building, a part of the SDK that its sources here use and do not hold.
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
