/*
 * Joins Lounge mutation with the LoungeQuery lookups in one type.
 */
package repository;

import app.inventory.Lounge;
import storage.MutableRepository;

public interface LoungeRepository extends MutableRepository<Lounge>, LoungeQuery {
}
