/*
 * Supplies a UserTokenStorage by passing the LocationStore<TokenEntity> from its Provider to
 * AppModule.provideAdvertProvider, which wraps it in a TokenStore.
 */
package app.di3;

import app.auth4.UserTokenStorage;
import app.profile.TokenEntity;
import cache.LocationStore;

import javax.inject.Provider;

public final class AdvertProviderFactory implements Provider {
  private final AppModule module;
  private final Provider<LocationStore<TokenEntity>> messageCacheProvider;
  public AdvertProviderFactory(AppModule module,
      Provider<LocationStore<TokenEntity>> messageCacheProvider) {
    this.module = module;
    this.messageCacheProvider = messageCacheProvider;
  }
  /**
   * The store Provider is queried on each get(), so no instance is held between calls; create
   * rejects a null result.
   */
  @Override
  public UserTokenStorage get() {
    return create(module, messageCacheProvider.get());
  }
  public static UserTokenStorage create(AppModule module,
      LocationStore<TokenEntity> messageCache) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdvertProvider(messageCache));
  }
}
