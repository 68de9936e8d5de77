/*
 * Supplies ServiceCache from RepositoryProvider.serviceCache, built on the RealmEntityStore that
 * get() resolves each time; that store is the one ReceiptRequestFactory makes from a
 * RealmConnectionFactory, and a null cache fails in create.
 */
package app.di3;

import database.RealmEntityStore;
import repository.ServiceCache;

import javax.inject.Provider;

public final class ReceiptFlowFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  public ReceiptFlowFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
  }
  @Override
  public ServiceCache get() {
    return create(module, connectionProvider.get());
  }
  public static ServiceCache create(RepositoryProvider module, RealmEntityStore connection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.serviceCache(connection));
  }
}
