package app.di3;

import datastore.DataStore;
import realmstore.RealmEntityFinder;

import javax.inject.Provider;

/**
 * Provider for DataStore. It is built from a RealmEntityFinder, not from the RealmEntityStore that
 * most repository factories here take.
 */
public final class ReceiptValidatorFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityFinder> finderProvider;
  public ReceiptValidatorFactory(RepositoryProvider module,
      Provider<RealmEntityFinder> finderProvider) {
    this.module = module;
    this.finderProvider = finderProvider;
  }
  @Override
  public DataStore get() {
    return create(module, finderProvider.get());
  }
  public static DataStore create(RepositoryProvider module, RealmEntityFinder finder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.dataStore(finder));
  }
}
