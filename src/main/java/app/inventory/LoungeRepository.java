package app.inventory;

import java.util.List;

/**
 * getAll wraps the airport list in io.reactivex.Single; isEligible checks one airport.
 */
public interface LoungeRepository {
    io.reactivex.Single<List<Airport>> getAll();

    boolean isEligible(Airport airport);
}
