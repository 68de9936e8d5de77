/*
 * Mutable store of offer tokens with a full list and a membership check.
 */
package repository;

import java.util.List;

import app.offer.OfferToken;
import storage.MutableRepository;

public interface ProductRepository extends MutableRepository<OfferToken> {
    List<OfferToken> getAll();

    boolean contains(OfferToken token);
}
