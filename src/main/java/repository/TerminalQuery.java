package repository;

import java.util.List;

import app.inventory.Terminal;
import pn.p_2;
import storage.QueryRepository;

public interface TerminalQuery extends QueryRepository<Terminal>{
    Terminal findByCode(String code);
    /**
     * The observing counterpart of findByCode. It returns a list for one code.
     */
    p_2<List<Terminal>> observeByCode(String id);
}
