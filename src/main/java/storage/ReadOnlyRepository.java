package storage;

import java.util.List;

/**
 * Base of the repository.* interfaces that read a stored list of items.
 */
public interface ReadOnlyRepository<T> {

    List<T> getAll();
}
