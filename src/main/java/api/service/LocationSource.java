package api.service;

import app.inventory.City;
import io.reactivex.Maybe;

public interface LocationSource {
    /**
     * Latitude comes before longitude. The result is wrapped as Maybe of City.
     */
    Maybe<City> findLocation(double latitude, double longitude);
}
