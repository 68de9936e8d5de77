package app.inventory;

import java.util.List;

/**
 * getAll wraps the airport list in pn.u_2; isEligible checks one airport.
 */
public interface LoungeRepository {
    pn.u_2<List<Airport>> getAll();

    boolean isEligible(Airport airport);
}
