/*
 * Builds the typed stores the app persists through: each method takes the same four inputs, a
 * Gson, a KeyValueStore and two ciphers, and wraps them. Seven methods build a GsonStore
 * parameterised by the model's Class object, one a StringStore and one a ConfigStore. None is
 * scoped, so each injection creates a new store object; the KeyValueStore and ciphers they wrap
 * are AppModule singletons, so separate stores wrap the same instances.
 */
package app.di3;

import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import app.subscription2.StoredSubscriptions;
import app.subscription2.SubscriptionEntity;
import app.profile.CustomerProfile;
import app.profile.ProfileEntity;
import app.profile.TokenEntity;
import app.storage.ConfigStore;
import app.storage.GsonStore;
import app.storage.StringStore;
import cache.LocationStore;
import store.ModelStore;
import cache.PasswordStorage;
import com.google.gson.Gson;
import storage.KeyValueStore;
import geofence.Geofence;

import dagger.Module;
import dagger.Provides;

@Module
public class CacheModule {

    /**
     * Boolean.class tells the GsonStore which type to deserialize into, since the generic
     * parameter alone is erased at run time.
     */
    @Provides
    LocationStore<Boolean> provideBooleanCache(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(Boolean.class, gson, store, cipher, secureCipher);
    }

    @Provides
    LocationStore<Geofence> provideOffersCache(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(Geofence.class, gson, store, cipher, secureCipher);
    }

    @Provides
    LocationStore<CustomerProfile> provideRemoteOptionCache(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(CustomerProfile.class, gson, store, cipher, secureCipher);
    }

    /**
     * Not a GsonStore: PasswordStorage gets a StringStore with no model class.
     */
    @Provides
    PasswordStorage provideCacheFactory(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new StringStore(gson, store, cipher, secureCipher);
    }

    @Provides
    LocationStore<ProfileEntity> provideHeaderCache(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(ProfileEntity.class, gson, store, cipher, secureCipher);
    }

    @Provides
    LocationStore<SubscriptionEntity> provideMerchantCache(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(SubscriptionEntity.class, gson, store, cipher, secureCipher);
    }

    @Provides
    LocationStore<TokenEntity> provideMessageCache(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(TokenEntity.class, gson, store, cipher, secureCipher);
    }

    /**
     * ModelStore is a ConfigStore built from the same four inputs, again without a model class.
     */
    @Provides
    ModelStore provideCacheRegistry(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new ConfigStore(gson, store, cipher, secureCipher);
    }

    @Provides
    LocationStore<StoredSubscriptions> provideSubscriptionsStore(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(StoredSubscriptions.class, gson, store, cipher, secureCipher);
    }
}
