/*
 * Read-only airport lookups by code, the first record, or a term matched against the field chosen
 * by SearchField.
 */
package repository;

import app.inventory.Airport;
import storage.ReadOnlyRepository;

import java.util.List;

public interface AirportQueryService extends ReadOnlyRepository<Airport> {

    Airport findByCode(String airportCode);

    Airport findFirst();

    List<Airport> searchByField(SearchField field, String term);

    enum SearchField {
        CITY, COUNTRY, AIRPORT_NAME, AIRPORT_CODE
    }
}
