package repository;

import java.util.List;

import app.offer.OfferToken;
import storage.MutableRepository;
import storage.QueryRepository;

public interface ProductRepository extends MutableRepository<OfferToken>, QueryRepository<OfferToken> {
    List<OfferToken> getAll();

    /**
     * Declared here because ProductRepository does not extend Repository.
     */
    boolean contains(OfferToken token);
}
