/*
 * Outlet queries: two direct lookups by int id, a list stream for several codes, and a stream for
 * one id.
 */
package repository;

import java.util.List;

import app.booking.Outlet;
import io.reactivex.Observable;
import storage.QueryRepository;

public interface AccessQuery extends QueryRepository<Outlet> {
    Outlet findById(int outletId);

    Observable<List<Outlet>> findByCodes(String... transitionState);

    Observable<Outlet> observeById(int id);

    Outlet getById(int outletId);
}
