/*
 * Read-only repository extended with single-item and whole-list membership checks and clearing.
 */
package repository;

import java.util.List;

import storage.ReadOnlyRepository;

public interface Repository<T> extends ReadOnlyRepository<T> {
    boolean contains(T item);

    void clear();

    boolean containsAll(List<T> list);
}
