/*
 * Offer-code mutation and queries, plus a direct getAll list.
 */
package repository;

import java.util.List;

import app.offer.OfferCode;
import storage.MutableRepository;

public interface CardRepository extends MutableRepository<OfferCode>, CardQuery{
    List<OfferCode> getAll();
}
