/*
 * Provider that turns the Retrofit from its injected provider into a VisitsApi through
 * VisitModules.KeyModule.provideVisitsApi, resolving the Retrofit only when get is called.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import visit.VisitsApi;
import visits.VisitModules;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
    private final Provider<Retrofit> retrofit;

    public ApiServiceProvider(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Builds VisitsApi from the given Retrofit through provideVisitsApi, then passes it through Preconditions.c.
     */
    public static VisitsApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                VisitModules.KeyModule.provideVisitsApi(retrofit)
        );
    }

    @Override
    public VisitsApi get() {
        // Each get asks the upstream provider for a Retrofit, and no VisitsApi is cached in this
        // class.
        return provide(retrofit.get());
    }
}
