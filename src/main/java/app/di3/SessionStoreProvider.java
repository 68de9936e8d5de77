/*
 * Dagger Provider that builds a FirstLaunchStorage from SharedPreferences through
 * AppModule.provideFirstRunStore. get() resolves the preferences on each call, and the static
 * factory throws if the module returns null.
 */
package app.di3;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import app.storage.FirstLaunchStorage;

import javax.inject.Provider;

public final class SessionStoreProvider implements Provider {
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * Holds the AppModule whose provideFirstRunStore builds every result.
     */
    private final AppModule repositoryProvider;

    public SessionStoreProvider(AppModule appModule, Provider<SharedPreferences> preferencesProvider) {
        this.repositoryProvider = appModule;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return provideSessionStore(this.repositoryProvider, this.preferencesProvider.get());
    }

    public static FirstLaunchStorage provideSessionStore(AppModule appModule, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirstRunStore(sharedPreferences));
    }
}
