/*
 * Joins Outlet mutation with the AccessQuery lookups in one type.
 */
package repository;

import app.booking.Outlet;
import storage.MutableRepository;

public interface AccessRepository extends MutableRepository<Outlet>, AccessQuery {
}
