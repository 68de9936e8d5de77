/*
 * Lounge queries: list streams by code, by airports or by several codes, and a Maybe for one id
 * that may complete without a value.
 */
package repository;

import java.util.List;

import app.inventory.Airport;
import app.inventory.Lounge;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import storage.QueryRepository;

public interface LoungeQuery extends QueryRepository<Lounge>{
    Observable<List<Lounge>> findByCode(String lightCode);

    Observable<List<Lounge>> findByAirports(List<Airport> airports);

    Observable<List<Lounge>> findByIds(String... codes);

    Maybe<Lounge> findById(String id);
}
