/*
 * Dagger Provider that wraps a LocationSyncStrategy into a Syncable through
 * DataModule.provideSyncStrategy. get() resolves the strategy from its Provider on each call and
 * passes it to the static factory. That factory throws if the module returns null.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.sync2.LocationSyncStrategy;
import app.sync2.Syncable;

import javax.inject.Provider;

public final class SubscriptionRepositoryProvider implements Provider {
    private final DataModule module;
    private final Provider<LocationSyncStrategy> strategyProvider;

    public SubscriptionRepositoryProvider(DataModule dataModule, Provider<LocationSyncStrategy> strategyProvider) {
        this.module = dataModule;
        this.strategyProvider = strategyProvider;
    }

    @Override
    public Object get() {
        return provideSubscriptionRepository(this.module, this.strategyProvider.get());
    }

    public static Syncable provideSubscriptionRepository(DataModule dataModule, LocationSyncStrategy locationSyncStrategy) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideSyncStrategy(locationSyncStrategy));
    }
}
