package app.di;

import bn.b_2;

import javax.inject.Provider;

import service.ApiService;

import zq.c0_2;

public final class ServiceProvider implements Provider {
    /**
     * Builds ApiService from the given c0_2 through provideApiService, then passes it through
     * b_2.c.
     */
    public static ApiService provide(c0_2 retrofit) {
        return b_2.c(
                FeatureFlags.Companion.provideApiService(retrofit)
        );
    }
}
