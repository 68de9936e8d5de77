/*
 * Dagger Provider that holds no module instance and calls the singleton AppServicesModule.INSTANCE
 * directly. get() resolves SharedPreferences on each call. The static method rejects a null result
 * from provideCyriVioStorage with an exception.
 */
package app.di3;

import android.content.SharedPreferences;

import app.galdavan.StateListener;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the injected SharedPreferences into the StateListener made by
 * AppServicesModule.INSTANCE.provideCyriVioStorage.
 */
public final class PreferencesStoreProvider implements Provider {
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreProvider(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return providePreferencesStore(this.preferencesProvider.get());
    }

    public static StateListener providePreferencesStore(SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideCyriVioStorage(sharedPreferences));
    }
}
