package repository;

import app.inventory.Airport;
import app.inventory.CriteriaListCache;
import pn.p_2;

/**
 * Declares only the airport search call, keyed by a raw criteria string.
 */
public interface AirportSearchSource {
    p_2<CriteriaListCache<Airport>> searchAirports(String criteria);
}
