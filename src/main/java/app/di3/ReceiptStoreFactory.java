/*
 * Supplies OfferRepository from RepositoryProvider.offerRepository over the RealmEntityStore
 * resolved on each get(); it is a separate binding from ReceiptCountFactory's AccessRepository,
 * which is built from a RealmOfferRepository instead.
 */
package app.di3;

import database.RealmEntityStore;
import repository.OfferRepository;

import javax.inject.Provider;

public final class ReceiptStoreFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  public ReceiptStoreFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
  }
  @Override
  public OfferRepository get() {
    return create(module, connectionProvider.get());
  }
  public static OfferRepository create(RepositoryProvider module,
      RealmEntityStore connection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.offerRepository(connection));
  }
}
