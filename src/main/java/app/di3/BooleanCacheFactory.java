/*
 * Supplies a LocationStore<Boolean> by calling CacheModule.provideBooleanCache with a Gson, a
 * KeyValueStore and two ciphers. The constructor only keeps the module and the four Providers;
 * get() resolves all four on each call and passes them to create, which rejects a null store with
 * NullPointerException.
 */
package app.di3;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import cache.LocationStore;
import com.google.gson.Gson;
import storage.KeyValueStore;

import javax.inject.Provider;

public final class BooleanCacheFactory implements Provider {
  private final CacheModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<KeyValueStore> storeProvider;
  private final Provider<LegacyKeyStoreCipher> legacyCipherProvider;
  private final Provider<StringCipher> secureCipherProvider;
  public BooleanCacheFactory(CacheModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStore> storeProvider, Provider<LegacyKeyStoreCipher> legacyCipherProvider,
      Provider<StringCipher> secureCipherProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.legacyCipherProvider = legacyCipherProvider;
    this.secureCipherProvider = secureCipherProvider;
  }
  /**
   * provideBooleanCache is unscoped, so every get() returns a new GsonStore even when the
   * Providers hand back the same KeyValueStore and ciphers.
   */
  @Override
  public LocationStore<Boolean> get() {
    return create(module, gsonProvider.get(), storeProvider.get(), legacyCipherProvider.get(), secureCipherProvider.get());
  }
  public static LocationStore<Boolean> create(CacheModule module, Gson gson, KeyValueStore store,
      LegacyKeyStoreCipher legacyCipher, StringCipher secureCipher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBooleanCache(gson, store, legacyCipher, secureCipher));
  }
}
