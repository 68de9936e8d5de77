// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the public face of a venue.
package com.dorvomex.sdk.llpublic;

import com.dorvomex.sdk.llprivate.Venue;

public class LLVenue {
    private final Venue venue;

    public LLVenue(Venue venue) {
        this.venue = venue;
    }
}
