/*
 * Provides the application-wide objects: SharedPreferences, ciphers, Firebase remote config,
 * identity and environment values, and interface bindings for several singletons. Several
 * @Singleton methods return their argument unchanged; they act like @Binds but let this module
 * scope the interface binding. Three methods open the preference file named KEY_STORAGE_FILE, so
 * the default preferences, the first-launch preferences and NewDesignPreferences all read one
 * file. Methods without @Singleton run on every injection, so the objects they create are not
 * shared.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.auth2.SessionProvider;
import app.auth2.SessionProviderImpl;
import app.auth3.BiometricAuth;
import app.auth3.BiometricsAvailabilityDetector;
import app.auth3.FingerprintAuthenticator;
import app.auth3.SavedLoginChecker;
import app.auth4.AllocationRepository;
import app.auth4.AllocationRepositoryImpl;
import app.auth4.UserTokenStorage;
import app.auth6.AppGlobalVariables;
import app.auth6.CachedDataSource;
import app.auth6.TokenProvider;
import app.airport.AllAirportsRepository;
import app.airport.CachedAirportsProvider;
import app.config4.Brand;
import app.config4.EnvironmentConfig;
import app.config5.Contract;
import app.device.AndroidIdProvider;
import app.device.AppLocaleProvider;
import app.grab.GrabLauncher;
import app.grab.ResultHandler;
import app.inventory.AirportListRepository;
import app.inventory.AppVersionGate;
import app.inventory.LoungeRepository;
import app.lifecycle.ForegroundTracker;
import app.lifecycle.PackageInfoSourceImpl;
import app.lifecycle.PromptTrigger;
import app.lounge.notice.AesKeyStoreCipher;
import app.lounge.notice.CachedLoungeAlternativesNoticeStorage;
import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.SharedPreferencesStore;
import app.lounge.notice.StringCipher;
import app.login.UserDetailsRepository;
import app.newfeatures.DisabledFlag;
import app.newfeatures.FeatureGate;
import app.profile.ConsentPreferences;
import app.profile.TokenEntity;
import app.profile.TokenHolder;
import app.storage.FirstRunStore;
import app.storage.TokenStore;
import app.time.LabeledItem;
import app.ui.NewDesignPreferences;
import app.usecase.LoungeNoticeUseCase;
import app.version.Switchable;
import app.version.VersionName;
import api.service.ItemSource;
import cache.LocationStore;
import cache.PasswordStorage;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rallazo.app.ActivityLifecycleCallbacks;
import com.rallazo.app.AppConfig;
import com.rallazo.app.adapters.security.SecurityException;
import dagger.Module;
import dagger.Provides;
import app.storage.FirstLaunchStorage;
import settings.FirstRunRepository;
import storage.KeyValueStore;
import datastore.LoungeAlternativesNoticeStorage;
import app.device.DeviceIdProvider;
import javax.inject.Named;
import javax.inject.Singleton;
import packageinfo.PackageInfoSource;
import storage.ProfileSecureStorage;
import app.sync2.SyncService;

@Module
public class AppModule {

    /**
     * Singleton, so this one instance also backs the LegacyKeyStoreCipher and the
     * SharedPreferencesStore behind KeyValueStore below.
     */
    @Provides
    @Singleton
    protected SharedPreferences provideDefaultPreferences(Application application) {
        return application.getSharedPreferences("KEY_STORAGE_FILE", Context.MODE_PRIVATE);
    }

    @Provides
    @Named("first_launch_storage")
    protected SharedPreferences provideFirstLaunchPreferences(Application application) {
        return application.getSharedPreferences("KEY_STORAGE_FILE", Context.MODE_PRIVATE);
    }

    /**
     * Unscoped, so initializeApp runs on each injection; it must come before
     * FirebaseRemoteConfig.getInstance, which works against the default FirebaseApp.
     */
    @Provides
    protected FirebaseRemoteConfig provideRemoteConfig(Application application) {
        FirebaseApp.initializeApp(application);
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * Wraps the default SharedPreferences; as a singleton, every GsonStore, StringStore and
     * ConfigStore in CacheModule receives this same cipher.
     */
    @Provides
    @Singleton
    protected LegacyKeyStoreCipher providePreferenceStore(SharedPreferences preferences) {
        return new LegacyKeyStoreCipher(preferences);
    }

    /**
     * Singleton, so AesKeyStoreCipher is built once; if its constructor throws SecurityException,
     * any injection needing StringCipher fails with IllegalStateException carrying the cause.
     */
    @Provides
    @Singleton
    protected StringCipher provideKeyStore() {
        try {
            return new AesKeyStoreCipher();
        } catch (SecurityException e) {
            // Without a usable keystore no cipher is provided
            throw new IllegalStateException("Keystore cipher unavailable", e);
        }
    }

    /**
     * Unscoped; builds a LoungeNoticeUseCase from the notice storage, the secure profile storage
     * and a fixed timestamp literal, the same literal on every call.
     */
    @Provides
    protected LoungeNoticeUseCase provideRulesRepository(LoungeAlternativesNoticeStorage storage, ProfileSecureStorage secureStorage) {
        return new LoungeNoticeUseCase(storage, secureStorage, "2019-07-01T00:00Z");
    }

    /**
     * Wraps the TokenEntity store from CacheModule.provideMessageCache in a TokenStore, exposed as
     * UserTokenStorage.
     */
    @Provides
    protected UserTokenStorage provideAdvertProvider(LocationStore<TokenEntity> store) {
        return new TokenStore(store);
    }

    @Provides
    @Singleton
    protected Contract provideAnalyticsTracker() {
        return new TokenHolder();
    }

    /**
     * Returns an anonymous AppGlobalVariables whose brand name is name() of
     * AppConfig.DEFAULT_BRAND, the same brand that getBrand in provideAppConfig returns.
     */
    @Provides
    @Singleton
    protected AppGlobalVariables provideAppIdentity() {
        return new AppGlobalVariables() {
            @Override
            public String getBrandName() {
                return AppConfig.DEFAULT_BRAND.name();
            }
        };
    }

    @Provides
    @Singleton
    protected TokenProvider provideApiKey() {
        return new TokenProvider() {
            @Override
            public String getToken() {
                return "YOUR_API_CREDENTIALS";
            }
        };
    }

    /**
     * Unscoped, unqualified Long binding with value 16, read through TimeoutFactory; any Long
     * injection point without a qualifier receives it.
     */
    @Provides
    public Long provideTimeoutSeconds() {
        return 16L;
    }

    /**
     * Singleton, so one tracker observes the application. Its PromptTrigger resolves to the
     * ActivityLifecycleCallbacks bound below.
     */
    @Provides
    @Singleton
    protected ForegroundTracker provideNotificationHelper(Application application, PromptTrigger promptTrigger) {
        return new ForegroundTracker(application, promptTrigger);
    }

    /**
     * Dagger adds no scope here; whatever sharing there is comes from
     * AppVersionGate.Companion.getInstance.
     */
    @Provides
    protected AppVersionGate provideTimeProvider() {
        return AppVersionGate.Companion.getInstance();
    }

    @Provides
    @Singleton
    protected AllocationRepository bindTrackingStore(AllocationRepositoryImpl store) {
        return store;
    }

    @Provides
    @Singleton
    protected ItemSource bindCrashReporter(CachedDataSource store) {
        return store;
    }

    /**
     * ForegroundTracker receives this ActivityLifecycleCallbacks as its PromptTrigger.
     */
    @Provides
    @Singleton
    protected PromptTrigger bindNotificationState(ActivityLifecycleCallbacks registry) {
        return registry;
    }



    /**
     * Package-private and unscoped, so each injection gets a new anonymous EnvironmentConfig; all
     * four getters return constants, so those instances behave alike.
     */
    @Provides
    EnvironmentConfig provideAppConfig() {
        return new EnvironmentConfig() {
            @Override
            public EnvironmentConfig.Environment getEnvironment() {
                // Both checks compare the same left literal "production": a match with
                // "production" gives PRODUCTION, with "uat" UAT, anything else INTE; as written
                // PRODUCTION is returned.
                if ("production".equals("production")) {
                    return EnvironmentConfig.Environment.PRODUCTION;
                }
                if ("production".equals("uat")) {
                    return EnvironmentConfig.Environment.UAT;
                }
                return EnvironmentConfig.Environment.INTE;
            }

            @Override
            public Brand getBrand() {
                return AppConfig.DEFAULT_BRAND;
            }

            @Override
            public VersionName getRegion() {
                return new VersionName("6.29.0");
            }

            @Override
            public long getCacheTtl() {
                return 67257L;
            }
        };
    }

    @Provides
    @Singleton
    protected CachedAirportsProvider provideCacheManager() {
        return new CachedAirportsProvider();
    }

    @Provides
    @Singleton
    protected SessionProvider bindSessionTracker(SessionProviderImpl store) {
        return store;
    }

    @Provides
    protected LabeledItem provideDeviceInfo(Application application) {
        return new AppLocaleProvider(application);
    }

    /**
     * AndroidIdProvider exposed as DeviceIdProvider under singleton scope; ConfigModule reads the
     * experiment user id from this binding.
     */
    @Provides
    @Singleton
    protected DeviceIdProvider bindDeviceInfoStore(AndroidIdProvider store) {
        return store;
    }

    @Provides
    protected FeatureGate provideSettingsRepository() {
        return new DisabledFlag();
    }

    /**
     * Singleton combining the BiometricAuth below with the PasswordStorage from
     * CacheModule.provideCacheFactory, so it keeps the first StringStore it receives.
     */
    @Provides
    @Singleton
    protected BiometricsAvailabilityDetector provideLoungeRepository(BiometricAuth biometricAuth, PasswordStorage passwordStorage) {
        return new SavedLoginChecker(biometricAuth, passwordStorage);
    }

    /**
     * Singleton, so FingerprintAuthenticator.create runs once per component and SavedLoginChecker
     * gets that instance.
     */
    @Provides
    @Singleton
    protected BiometricAuth provideLoungeStore(Application application) {
        return FingerprintAuthenticator.create(application);
    }

    @Provides
    protected FirstRunRepository provideFirstRunChecker(LocationStore<Boolean> booleanCache, @Named("FIRST_RUN_OF_APP_STORAGE_KEY") String key) {
        return new FirstRunStore(booleanCache, key);
    }

    @Provides
    protected FirstLaunchStorage provideFirstRunStore(@Named("first_launch_storage") SharedPreferences preferences) {
        return new ConsentPreferences(preferences);
    }

    /**
     * Example: on an SDK 28 device the key is KEY_FIRST_RUN_DONE; on SDK 29 or later it is
     * KEY_FIRST_RUN_DONE_API_29.
     */
    @Provides
    @Named("FIRST_RUN_OF_APP_STORAGE_KEY")
    protected String provideFirstRunKey() {
        // From API 29 on a separate first-run key is used
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? "KEY_FIRST_RUN_DONE" : "KEY_FIRST_RUN_DONE_API_29";
    }

    @Provides
    protected ResultHandler provideBrowserHelper(Application application, ProfileSecureStorage secureStorage) {
        return new GrabLauncher(application, secureStorage);
    }

    /**
     * Singleton KeyValueStore over the default preferences; every CacheModule store receives this
     * one instance.
     */
    @Provides
    @Singleton
    protected KeyValueStore provideSessionStore(SharedPreferences preferences) {
        return new SharedPreferencesStore(preferences);
    }

    /**
     * Wraps the unscoped LocationStore<Boolean> binding, the kind provideFirstRunChecker also
     * takes; each gets its own GsonStore from CacheModule.provideBooleanCache.
     */
    @Provides
    protected LoungeAlternativesNoticeStorage provideFlagStore(LocationStore<Boolean> flags) {
        return new CachedLoungeAlternativesNoticeStorage(flags);
    }

    @Provides
    protected LoungeRepository provideAccessRepository(AllAirportsRepository accessRepository) {
        return new AirportListRepository(accessRepository);
    }

    /**
     * initialize must run before the object is returned; because the method is unscoped it runs on
     * every injection, each time with the KEY_STORAGE_FILE preferences.
     */
    @Provides
    protected Switchable provideDeviceSettings(Application application) {
        NewDesignPreferences.INSTANCE.initialize(application.getSharedPreferences("KEY_STORAGE_FILE", Context.MODE_PRIVATE));
        return NewDesignPreferences.INSTANCE;
    }

    @Provides
    @Singleton
    protected UserDetailsRepository provideSubscriptionService(SyncService syncService) {
        return new UserDetailsRepository(syncService);
    }

    @Provides
    @Singleton
    protected PackageInfoSource providePackageInfo(Application application) {
        return new PackageInfoSourceImpl(application.getPackageManager());
    }
}
