// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the public face of a building of a venue.
package com.dorvomex.sdk.llpublic;

import com.dorvomex.sdk.llprivate.Building;

public class LLBuilding {
    private final Building building;

    public LLBuilding(Building building) {
        this.building = building;
    }
}
