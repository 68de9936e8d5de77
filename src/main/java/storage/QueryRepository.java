package storage;

import io.reactivex.Observable;

import java.util.List;

/**
 * Base of the repository.* queries: every stored item, or those of one airport or terminal.
 */
public interface QueryRepository<T> {

    List<T> findAll();

    Observable<List<T>> findByAirport(String airportCode);

    Observable<List<T>> findByTerminal(String terminalId);
}
