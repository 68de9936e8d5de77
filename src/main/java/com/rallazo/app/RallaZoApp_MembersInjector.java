/*
 * Fills RallaZoApp's injected fields through fourteen static setters. Each setter stores one
 * argument into one field, performs no checks and returns nothing, so the order in which they are
 * called does not matter.
 */
package com.rallazo.app;

import app.login.AppEnvironment;

import dagger.MembersInjector;

import app.usecase.ProfileMigrationUseCase;

/**
 * Each static method assigns one RallaZoApp field. The field names do not match their
 * parameter types, so go by the signature to see what each field holds.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RallaZoApp_MembersInjector implements MembersInjector<RallaZoApp> {
    // Plain field assignment: a null argument is stored as null, and a second call overwrites the
    // earlier value. Writing the field directly requires it to be non-private, which works because
    // RallaZoApp shares this package.
    public static void injectLocaleHelper(RallaZoApp instance, app.lifecycle.ForegroundTracker localeHelper) {
        instance.localeHelper = localeHelper;
    }

    public static void injectAnalyticsTracker(RallaZoApp instance, analytics.EventTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    // migrationHelper receives an AppVersionStorage, so code reading that field gets version
    // storage.
    public static void injectMigrationHelper(RallaZoApp instance,
            com.rallazo.migration.AppVersionStorage migrationHelper) {
        instance.migrationHelper = migrationHelper;
    }

    // featureFlags receives a GeofenceSyncUseCase rather than any flag type.
    public static void injectFeatureFlags(RallaZoApp instance, app.usecase.GeofenceSyncUseCase featureFlags) {
        instance.featureFlags = featureFlags;
    }

    // sessionManager receives a FirstLaunchStorage.
    public static void injectSessionManager(RallaZoApp instance, app.storage.FirstLaunchStorage sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectPushManager(RallaZoApp instance, app.grab.ResultHandler pushManager) {
        instance.pushManager = pushManager;
    }

    public static void injectAccountManager(RallaZoApp instance, app.dialog2.DialogPolicy accountManager) {
        instance.accountManager = accountManager;
    }

    // networkMonitor receives a KeyValueStore, a storage type.
    public static void injectNetworkMonitor(RallaZoApp instance, storage.KeyValueStore networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    public static void injectConfigProvider(RallaZoApp instance, ProfileMigrationUseCase configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectWorkManager(RallaZoApp instance, app.inventory.Listener workManager) {
        instance.workManager = workManager;
    }

    // crashReporter receives a ProfileSecureStorage, so reads of that field reach secure profile
    // storage.
    public static void injectCrashReporter(RallaZoApp instance,
            storage.ProfileSecureStorage crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void injectDeviceInfo(RallaZoApp instance, app.config.remote.ActionSource deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectLocaleUpdater(RallaZoApp instance, lifecycle.LocaleUpdater localeUpdater) {
        instance.localeUpdater = localeUpdater;
    }

    public static void injectAppSettings(RallaZoApp instance, AppEnvironment appSettings) {
        instance.appSettings = appSettings;
    }

    @Override
    public void injectMembers(RallaZoApp instance) {
        // Members are set through the static inject methods above.
    }
}
