package app.inventory;

import io.reactivex.Maybe;

public interface AirportSearchSource {

    Maybe<AirportListing> getResults();

    /**
     * Readiness is reported here apart from getResults, so callers can check it separately.
     */
    boolean isLoaded();

}
