package com.rallazo.app;

import javax.inject.Inject;
import androidx.work.Configuration;

import analytics.EventTracker;
import app.config.remote.ActionSource;
import app.dialog2.DialogPolicy;
import app.grab.ResultHandler;
import app.inventory.Listener;
import app.lifecycle.ForegroundTracker;
import app.login.AppEnvironment;
import app.storage.FirstLaunchStorage;
import app.usecase.GeofenceSyncUseCase;
import app.usecase.ProfileMigrationUseCase;
import com.rallazo.app.jobs.PeriodicJobSpec;
import com.rallazo.migration.AppVersionStorage;
import io.reactivex.schedulers.Schedulers;
import lifecycle.LocaleUpdater;
import storage.KeyValueStore;
import storage.ProfileSecureStorage;

/**
 * The application: HiltApplicationBase injects these fields from AppComponent before onCreate
 * runs the start-up work.
 */
public class RallaZoApp extends HiltApplicationBase implements Configuration.Provider {
    @Inject ForegroundTracker localeHelper;
    @Inject EventTracker analyticsTracker;
    @Inject AppVersionStorage migrationHelper;
    @Inject GeofenceSyncUseCase featureFlags;
    @Inject FirstLaunchStorage sessionManager;
    @Inject ResultHandler pushManager;
    @Inject DialogPolicy accountManager;
    @Inject KeyValueStore networkMonitor;
    @Inject ProfileMigrationUseCase configProvider;
    @Inject Listener workManager;
    @Inject ProfileSecureStorage crashReporter;
    @Inject ActionSource deviceInfo;
    @Inject LocaleUpdater localeUpdater;
    @Inject AppEnvironment appSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
        registerActivityLifecycleCallbacks(localeHelper);
        migrationHelper.storeCurrentVersion();
        accountManager.onAppLaunched();
        // Errors go to the RxErrorHandler that AppInitializer installs.
        configProvider.migrateData().subscribeOn(Schedulers.io()).subscribe();
        deviceInfo.getAction().subscribe();
        featureFlags.syncGeofences().subscribeOn(Schedulers.io()).subscribe();
        // Once a day the staged location update is written to the store.
        PeriodicJobSpec.PERSIST_FILE_JOB.schedule(this);
    }

    /** WorkManager starts on first use with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
