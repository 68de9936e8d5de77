package app.di3;

import database.RealmEntityStore;
import repository.BenefitRepository;

import javax.inject.Provider;

/**
 * Provider for BenefitRepository, built on the RealmEntityStore fetched on every get(). This class
 * caches nothing.
 */
public final class ReceiptRecordFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  public ReceiptRecordFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
  }
  @Override
  public BenefitRepository get() {
    return create(module, connectionProvider.get());
  }
  public static BenefitRepository create(RepositoryProvider module,
      RealmEntityStore connection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.benefitRepository(connection));
  }
}
