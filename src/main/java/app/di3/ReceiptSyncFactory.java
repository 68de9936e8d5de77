/*
 * Supplies CardRepository from RepositoryProvider.cardRepository, built from a
 * RealmSyncStatusRepository rather than a RealmEntityStore; get() fetches that repository from its
 * Provider on each call and delegates to create, which throws NullPointerException if the module
 * returns null.
 */
package app.di3;

import app.data.RealmSyncStatusRepository;
import repository.CardRepository;

import javax.inject.Provider;

public final class ReceiptSyncFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmSyncStatusRepository> syncStatusRepositoryProvider;
  public ReceiptSyncFactory(RepositoryProvider module,
      Provider<RealmSyncStatusRepository> syncStatusRepositoryProvider) {
    this.module = module;
    this.syncStatusRepositoryProvider = syncStatusRepositoryProvider;
  }
  @Override
  public CardRepository get() {
    return create(module, syncStatusRepositoryProvider.get());
  }
  public static CardRepository create(RepositoryProvider module,
      RealmSyncStatusRepository syncStatusRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.cardRepository(syncStatusRepository));
  }
}
