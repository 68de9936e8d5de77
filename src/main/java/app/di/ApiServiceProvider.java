package app.di;

import bn.b_2;

import javax.inject.Provider;

import visit.VisitsApi;

import zq.c0_2;

public final class ApiServiceProvider implements Provider {
    /**
     * Builds VisitsApi from the given c0_2 through provideVisitsApi, then passes it through b_2.c.
     */
    public static VisitsApi provide(c0_2 retrofit) {
        return b_2.c(
                FeatureFlags.Companion.provideVisitsApi(retrofit)
        );
    }
}
