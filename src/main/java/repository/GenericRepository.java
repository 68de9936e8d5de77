/*
 * Untyped repository over Object values, with read and membership operations.
 */
package repository;

import storage.ReadOnlyRepository;

public interface GenericRepository extends Repository<Object>, ReadOnlyRepository<Object> {
}
