package repository;

import java.util.List;

import app.booking.Offer;
import pn.p_2;
import storage.QueryRepository;

public interface BenefitQuery extends QueryRepository<Offer> {
    p_2<List<Offer>> findByIds(List<Integer> outletIds);

    /**
     * Takes a boxed Integer, so the signature also admits null.
     */
    Offer findById(Integer id);
}
