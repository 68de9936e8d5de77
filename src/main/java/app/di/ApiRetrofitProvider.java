package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiRetrofitProvider implements Provider {
    /**
     * Takes the same inputs as RetrofitProvider but delegates to provideApiRetrofit instead.
     */
    public static Retrofit provide(String baseUrl, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(
                FeatureFlags.Companion.provideApiRetrofit(baseUrl, client)
        );
    }
}
