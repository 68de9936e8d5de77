/*
 * Supplies ProductRepository from RepositoryProvider.productRepository, given the RealmEntityStore
 * that get() resolves on each call and that ReceiptRequestFactory supplies; create throws
 * NullPointerException on a null repository.
 */
package app.di3;

import database.RealmEntityStore;
import repository.ProductRepository;

import javax.inject.Provider;

public final class ReceiptCacheFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  public ReceiptCacheFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
  }
  @Override
  public ProductRepository get() {
    return create(module, connectionProvider.get());
  }
  public static ProductRepository create(RepositoryProvider module,
      RealmEntityStore connection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.productRepository(connection));
  }
}
