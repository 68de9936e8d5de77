package app.inventory;

import pn.j_2;

public interface AirportSearchSource {

    j_2<AirportListing> getResults();

    /**
     * Readiness is reported here apart from getResults, so callers can check it separately.
     */
    boolean isLoaded();

}
