// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the older API's venue, as its location adapters
// see it: its id (which its floor ids start with) and the floor a position without one is put on.
package com.dorvomex.sdk.maps.model;

public interface Venue {
    String getId();

    String getFirstNonGlobalBuildingDefaultFloorId();
}
