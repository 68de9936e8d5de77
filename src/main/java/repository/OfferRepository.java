/*
 * Mutation and queries for OfferSet records in one type.
 */
package repository;

import app.booking.OfferSet;
import storage.MutableRepository;
import storage.QueryRepository;

public interface OfferRepository extends MutableRepository<OfferSet>, QueryRepository<OfferSet> {
}
