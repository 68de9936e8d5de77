/*
 * Supplies the PasswordStorage from CacheModule.provideCacheFactory, a StringStore built from a
 * Gson, a KeyValueStore, the legacy cipher and the keystore cipher. get() fetches those four from
 * their Providers on each call and hands them to create, which throws NullPointerException if the
 * module returns null.
 */
package app.di3;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import cache.PasswordStorage;
import com.google.gson.Gson;
import storage.KeyValueStore;

import javax.inject.Provider;

public final class CacheFactoryFactory implements Provider {
  private final CacheModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<KeyValueStore> storeProvider;
  private final Provider<LegacyKeyStoreCipher> legacyCipherProvider;
  private final Provider<StringCipher> secureCipherProvider;
  public CacheFactoryFactory(CacheModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStore> storeProvider, Provider<LegacyKeyStoreCipher> legacyCipherProvider,
      Provider<StringCipher> secureCipherProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.legacyCipherProvider = legacyCipherProvider;
    this.secureCipherProvider = secureCipherProvider;
  }
  /**
   * Nothing is cached here: each get() makes a new StringStore, while AppModule's singleton
   * SavedLoginChecker keeps the one it first received.
   */
  @Override
  public PasswordStorage get() {
    return create(module, gsonProvider.get(), storeProvider.get(), legacyCipherProvider.get(), secureCipherProvider.get());
  }
  public static PasswordStorage create(CacheModule module, Gson gson, KeyValueStore store,
      LegacyKeyStoreCipher legacyCipher, StringCipher secureCipher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheFactory(gson, store, legacyCipher, secureCipher));
  }
}
