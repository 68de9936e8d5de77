/*
 * Declares one lookup that returns the airports matching a query string, given a CriteriaListCache
 * of airports.
 */
package airport.search;

import app.inventory.Airport;
import app.inventory.CriteriaListCache;

import java.util.List;

public interface SearchProvider {
    List<Airport> loadItems(CriteriaListCache<Airport> airportDiffCache, String query);
}
