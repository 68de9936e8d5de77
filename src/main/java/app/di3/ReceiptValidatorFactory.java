package app.di3;

import datastore.DataStore;
import datastore.RealmDataStore;

import javax.inject.Provider;

/**
 * Provider for DataStore. It is built from a RealmDataStore, not from the RealmEntityStore that
 * most repository factories here take.
 */
public final class ReceiptValidatorFactory implements Provider {
  private final DataModule module;
  private final Provider<RealmDataStore> finderProvider;
  public ReceiptValidatorFactory(DataModule module,
      Provider<RealmDataStore> finderProvider) {
    this.module = module;
    this.finderProvider = finderProvider;
  }
  @Override
  public DataStore get() {
    return create(module, finderProvider.get());
  }
  public static DataStore create(DataModule module, RealmDataStore finder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataStore(finder));
  }
}
