/*
 * Provider that obtains a RealmConnectionFactory for the Application supplied by its injected
 * provider, building it through FeatureFlags.Companion on every get call.
 */
package app.di;

import android.app.Application;

import database.RealmConnectionFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationConfigProvider implements Provider {
    private final Provider<Application> context;

    public ApplicationConfigProvider(Provider<Application> context) {
        this.context = context;
    }

    /**
     * Delegates to FeatureFlags.Companion and passes the resulting factory through Preconditions.c.
     */
    public static RealmConnectionFactory provide(Application context) {
        return Preconditions.checkNotNullFromProvides(
                FeatureFlags.Companion.provideRealmConnectionFactory(context)
        );
    }

    @Override
    public RealmConnectionFactory get() {
        // The Application is read from its provider at call time, and nothing is cached here, so
        // repeated calls go through the factory method again.
        return provide(context.get());
    }
}
