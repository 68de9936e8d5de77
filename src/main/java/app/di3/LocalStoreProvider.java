/*
 * Dagger Provider that returns the FeatureGate from AppModule.provideSettingsRepository. It has no
 * other dependencies, and a null module result becomes an exception.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.newfeatures.FeatureGate;

import javax.inject.Provider;

public final class LocalStoreProvider implements Provider {
    private final AppModule module;

    public LocalStoreProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        return provideLocalStore(this.module);
    }

    public static FeatureGate provideLocalStore(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSettingsRepository());
    }
}
