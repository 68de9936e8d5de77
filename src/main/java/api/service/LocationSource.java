package api.service;

import app.inventory.City;
import pn.j_2;

public interface LocationSource {
    /**
     * Latitude comes before longitude. The result is wrapped as j_2 of City.
     */
    j_2<City> findLocation(double latitude, double longitude);
}
