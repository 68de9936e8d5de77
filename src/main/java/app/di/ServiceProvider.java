/*
 * Provider that creates the ApiService from a Retrofit taken from its injected provider, passing
 * it to FeatureFlags.Companion.provideApiService.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import service.ApiService;

import retrofit2.Retrofit;

public final class ServiceProvider implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public ServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // The Retrofit is requested from the upstream provider on each get, and the result is not
        // cached here.
        return provide(retrofitProvider.get());
    }

    /**
     * Builds ApiService from the given Retrofit through provideApiService, then passes it through
     * Preconditions.c.
     */
    public static ApiService provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                FeatureFlags.Companion.provideApiService(retrofit)
        );
    }
}
