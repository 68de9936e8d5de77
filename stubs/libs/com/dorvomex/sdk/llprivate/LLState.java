// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the state of the map screen; the venue is null until one loads.
package com.dorvomex.sdk.llprivate;

public class LLState {
    private final Venue venue;

    public LLState(Venue venue) {
        this.venue = venue;
    }

    public Venue getVenue() {
        return venue;
    }
}
