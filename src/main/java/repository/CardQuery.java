/*
 * Offer-code queries, with a Single that yields all codes.
 */
package repository;

import java.util.List;

import app.offer.OfferCode;
import io.reactivex.Single;
import storage.QueryRepository;

public interface CardQuery extends QueryRepository<OfferCode> {
    Single<List<OfferCode>> observeAll();
}
