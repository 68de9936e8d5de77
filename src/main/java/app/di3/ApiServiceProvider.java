/*
 * Dagger Provider that builds a ModelStore through CacheModule.provideCacheRegistry from four
 * injected dependencies: a Gson, a KeyValueStore and two ciphers. get() pulls each dependency from
 * its own Provider at call time and hands them to the static factory. That factory wraps the
 * module result in Dagger's null check, so a null from the module fails here with an exception.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import storage.KeyValueStore;
import store.ModelStore;

import javax.inject.Provider;

public final class ApiServiceProvider implements Provider {
    private final Provider<LegacyKeyStoreCipher> cryptoProvider;
    private final Provider<Gson> gsonProvider;
    private final CacheModule module;
    private final Provider<StringCipher> preferencesProvider;
    private final Provider<KeyValueStore> storageProvider;

    public ApiServiceProvider(CacheModule cacheModule, Provider<Gson> gsonProvider, Provider<KeyValueStore> storageProvider, Provider<LegacyKeyStoreCipher> cryptoProvider, Provider<StringCipher> preferencesProvider) {
        this.module = cacheModule;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
        this.cryptoProvider = cryptoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Dependencies are resolved in the order gson, storage, crypto, preferences, matching the
        // factory's parameters; whether each is a fresh or a shared instance is decided by its own
        // binding, not here.
        return provideApiService(this.module, this.gsonProvider.get(), this.storageProvider.get(), this.cryptoProvider.get(), this.preferencesProvider.get());
    }

    public static ModelStore provideApiService(CacheModule cacheModule, Gson gson, KeyValueStore keyValueStore, LegacyKeyStoreCipher legacyKeyStoreCipher, StringCipher stringCipher) {
        return Preconditions.checkNotNullFromProvides(cacheModule.provideCacheRegistry(gson, keyValueStore, legacyKeyStoreCipher, stringCipher));
    }
}
