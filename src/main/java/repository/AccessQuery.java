package repository;

import java.util.List;

import app.booking.Outlet;
import pn.p_2;
import storage.QueryRepository;

public interface AccessQuery extends QueryRepository<Outlet> {
    Outlet findById(int outletId);

    p_2<List<Outlet>> findByCodes(String... transitionState);

    p_2<Outlet> observeById(int id);

    /**
     * Same int-id signature as findById above.
     */
    Outlet getById(int outletId);
}
