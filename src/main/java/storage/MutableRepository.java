package storage;

import java.util.List;

/**
 * Base of the repository.* interfaces that write their items; save is the name some callers use
 * for insert.
 */
public interface MutableRepository<T> {

    void insert(T item);

    void insertAll(List<T> items);

    void clear();

    default void save(T item) {
        insert(item);
    }
}
