/*
 * Airport queries combined with the membership and clear operations of Repository.
 */
package repository;

import app.inventory.Airport;

public interface AirportRepository extends AirportQueryService, Repository<Airport> {
}
