/*
 * Supplies LocationStore<TokenEntity> from CacheModule.provideMessageCache.
 * AppModule.provideAdvertProvider wraps this store in a TokenStore, so AdvertProviderFactory gets
 * its input from this binding. get() resolves the Gson, KeyValueStore and both ciphers on each
 * call and passes them to create.
 */
package app.di3;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import app.profile.TokenEntity;
import cache.LocationStore;
import com.google.gson.Gson;
import storage.KeyValueStore;

import javax.inject.Provider;

public final class MessageCacheFactory implements Provider {
  private final CacheModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<KeyValueStore> storeProvider;
  private final Provider<LegacyKeyStoreCipher> legacyCipherProvider;
  private final Provider<StringCipher> secureCipherProvider;
  public MessageCacheFactory(CacheModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStore> storeProvider, Provider<LegacyKeyStoreCipher> legacyCipherProvider,
      Provider<StringCipher> secureCipherProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.legacyCipherProvider = legacyCipherProvider;
    this.secureCipherProvider = secureCipherProvider;
  }
  @Override
  public LocationStore<TokenEntity> get() {
    return create(module, gsonProvider.get(), storeProvider.get(), legacyCipherProvider.get(), secureCipherProvider.get());
  }
  /**
   * Throws NullPointerException if provideMessageCache returns null; otherwise a new GsonStore
   * each call, as that method is unscoped.
   */
  public static LocationStore<TokenEntity> create(CacheModule module, Gson gson,
      KeyValueStore store, LegacyKeyStoreCipher legacyCipher, StringCipher secureCipher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMessageCache(gson, store, legacyCipher, secureCipher));
  }
}
