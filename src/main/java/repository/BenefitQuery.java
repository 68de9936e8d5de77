/*
 * Offer queries: a list stream for several integer ids and a direct lookup by one id.
 */
package repository;

import java.util.List;

import app.booking.Offer;
import io.reactivex.Observable;
import storage.QueryRepository;

public interface BenefitQuery extends QueryRepository<Offer> {
    Observable<List<Offer>> findByIds(List<Integer> outletIds);

    Offer findById(Integer id);
}
