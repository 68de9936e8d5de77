/*
 * Supplies LoungeNoticeUseCase from AppModule.provideRulesRepository, given the
 * lounge-alternatives notice storage and the secure profile storage. The storage resolves through
 * AppModule.provideFlagStore to a CachedLoungeAlternativesNoticeStorage over a Boolean store.
 * get() fetches both inputs per call, the module adds its fixed timestamp literal, and create
 * rejects a null result.
 */
package app.di3;

import app.usecase.LoungeNoticeUseCase;
import datastore.LoungeAlternativesNoticeStorage;
import storage.ProfileSecureStorage;

import javax.inject.Provider;

public final class RulesRepositoryFactory implements Provider {
  private final AppModule module;
  private final Provider<LoungeAlternativesNoticeStorage> storageProvider;
  private final Provider<ProfileSecureStorage> repositoryProvider;
  public RulesRepositoryFactory(AppModule module,
      Provider<LoungeAlternativesNoticeStorage> storageProvider,
      Provider<ProfileSecureStorage> repositoryProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public LoungeNoticeUseCase get() {
    return create(module, storageProvider.get(), repositoryProvider.get());
  }
  public static LoungeNoticeUseCase create(AppModule module,
      LoungeAlternativesNoticeStorage storage, ProfileSecureStorage repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRulesRepository(storage, repository));
  }
}
