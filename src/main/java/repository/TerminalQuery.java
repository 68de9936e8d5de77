/*
 * Terminal queries: a direct lookup by code and a list stream for an id.
 */
package repository;

import java.util.List;

import app.inventory.Terminal;
import io.reactivex.Observable;
import storage.QueryRepository;

public interface TerminalQuery extends QueryRepository<Terminal>{
    Terminal findByCode(String code);
    Observable<List<Terminal>> observeByCode(String id);
}
