/*
 * Looks up airports for a criteria string and emits the results wrapped in a CriteriaListCache.
 */
package repository;

import app.inventory.Airport;
import app.inventory.CriteriaListCache;
import io.reactivex.Observable;

public interface AirportSearchSource {
    Observable<CriteriaListCache<Airport>> searchAirports(String criteria);
}
