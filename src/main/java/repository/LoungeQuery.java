package repository;

import java.util.List;

import app.inventory.Airport;
import app.inventory.Lounge;
import pn.j_2;
import pn.p_2;
import storage.QueryRepository;

public interface LoungeQuery extends QueryRepository<Lounge>{
    p_2<List<Lounge>> findByCode(String lightCode);

    p_2<List<Lounge>> findByAirports(List<Airport> airports);

    /**
     * Varargs, so a call with zero codes also compiles.
     */
    p_2<List<Lounge>> findByIds(String... codes);

    j_2<Lounge> findById(String id);
}
