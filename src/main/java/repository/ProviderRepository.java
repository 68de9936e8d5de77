/*
 * Mutation and queries for Allocation records in one type.
 */
package repository;

import app.inventory.Allocation;
import storage.MutableRepository;
import storage.QueryRepository;

public interface ProviderRepository extends MutableRepository<Allocation>, QueryRepository<Allocation> {
}
