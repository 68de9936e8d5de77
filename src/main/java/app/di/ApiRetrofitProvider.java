/*
 * Provider that builds the API Retrofit by handing a base URL and an OkHttpClient to
 * FeatureFlags.Companion.provideApiRetrofit; get fetches both inputs from their providers at call
 * time.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiRetrofitProvider implements Provider {
    private final Provider<String> baseUrl;
    private final Provider<OkHttpClient> client;

    public ApiRetrofitProvider(Provider<String> baseUrl, Provider<OkHttpClient> client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    public static Retrofit provide(String baseUrl, OkHttpClient client) {
        // Throws if the factory returns null, so no null Retrofit enters the graph.
        return Preconditions.checkNotNullFromProvides(
                FeatureFlags.Companion.provideApiRetrofit(baseUrl, client)
        );
    }

    @Override
    public Retrofit get() {
        return provide(baseUrl.get(), client.get());
    }
}
