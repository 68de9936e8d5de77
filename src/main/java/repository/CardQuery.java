package repository;

import java.util.List;

import app.offer.OfferCode;
import pn.u_2;
import storage.QueryRepository;

public interface CardQuery extends QueryRepository<OfferCode> {
    /**
     * The observing counterpart of CardRepository.getAll.
     */
    u_2<List<OfferCode>> observeAll();
}
