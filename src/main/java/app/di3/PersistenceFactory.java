/*
 * Supplies AllocationRepository by passing the AllocationRepositoryImpl from its Provider to
 * AppModule.bindTrackingStore, which returns it unchanged; the interface binding is
 * singleton-scoped by that method, this class builds nothing itself, and create rejects null.
 */
package app.di3;

import app.auth4.AllocationRepository;
import app.auth4.AllocationRepositoryImpl;

import javax.inject.Provider;

public final class PersistenceFactory implements Provider {
  private final AppModule module;
  private final Provider<AllocationRepositoryImpl> allocationRepositoryImplProvider;
  public PersistenceFactory(AppModule module,
      Provider<AllocationRepositoryImpl> allocationRepositoryImplProvider) {
    this.module = module;
    this.allocationRepositoryImplProvider = allocationRepositoryImplProvider;
  }
  @Override
  public AllocationRepository get() {
    return create(module, allocationRepositoryImplProvider.get());
  }
  public static AllocationRepository create(AppModule module,
      AllocationRepositoryImpl store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindTrackingStore(store));
  }
}
