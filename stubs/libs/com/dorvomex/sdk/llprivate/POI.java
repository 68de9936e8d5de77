// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a point of interest of a venue, known by its id.
package com.dorvomex.sdk.llprivate;

public class POI {
    private final String id;

    public POI(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
