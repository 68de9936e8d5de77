/*
 * Joins Terminal mutation with the TerminalQuery lookups in one type.
 */
package repository;

import app.inventory.Terminal;
import storage.MutableRepository;

public interface TerminalRepository extends MutableRepository<Terminal>, TerminalQuery {
}
