/*
 * Supplies AccessRepository from RepositoryProvider.accessRepository, which takes a
 * RealmOfferRepository rather than the RealmEntityStore most neighbouring repository factories
 * use; get() resolves it on each call and create rejects a null result.
 */
package app.di3;

import app.data.RealmOfferRepository;
import repository.AccessRepository;

import javax.inject.Provider;

public final class ReceiptCountFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmOfferRepository> offerRepositoryProvider;
  public ReceiptCountFactory(RepositoryProvider module,
      Provider<RealmOfferRepository> offerRepositoryProvider) {
    this.module = module;
    this.offerRepositoryProvider = offerRepositoryProvider;
  }
  @Override
  public AccessRepository get() {
    return create(module, offerRepositoryProvider.get());
  }
  public static AccessRepository create(RepositoryProvider module,
      RealmOfferRepository offerRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.accessRepository(offerRepository));
  }
}
