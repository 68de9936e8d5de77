/*
 * Dagger Provider that builds a FirstRunRepository from a Boolean LocationStore and a key string
 * through AppModule.provideFirstRunChecker. The store is resolved on each get(), while the key is
 * captured once at construction.
 */
package app.di3;

import dagger.internal.Preconditions;
import settings.FirstRunRepository;
import cache.LocationStore;

import javax.inject.Provider;

public final class FeatureFlagProvider implements Provider {
    /**
     * Passed unchanged to every provideFirstRunChecker call; unlike the store, it is not looked up
     * through a Provider.
     */
    private final String configKey;
    private final AppModule module;
    private final Provider<LocationStore<Boolean>> storeProvider;

    public FeatureFlagProvider(AppModule appModule, Provider<LocationStore<Boolean>> storeProvider, String configKey) {
        this.module = appModule;
        this.storeProvider = storeProvider;
        this.configKey = configKey;
    }

    @Override
    public Object get() {
        return provideFeatureFlag(this.module, this.storeProvider.get(), this.configKey);
    }

    public static FirstRunRepository provideFeatureFlag(AppModule appModule, LocationStore<Boolean> locationStore, String configKey) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirstRunChecker(locationStore, configKey));
    }
}
