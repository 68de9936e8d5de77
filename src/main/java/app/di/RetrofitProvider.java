/*
 * Provider for the general Retrofit, built by FeatureFlags.Companion.provideRetrofit rather than
 * the provideApiRetrofit path used by ApiRetrofitProvider, from a base URL and OkHttpClient
 * fetched when get runs.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    private final Provider<String> baseUrl;
    private final Provider<OkHttpClient> client;

    public RetrofitProvider(Provider<String> baseUrl, Provider<OkHttpClient> client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /**
     * Builds a Retrofit from the base URL and client, then passes it through Preconditions.c.
     */
    public static Retrofit provide(String baseUrl, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(
                FeatureFlags.Companion.provideRetrofit(baseUrl, client)
        );
    }

    @Override
    public Retrofit get() {
        // Both inputs are fetched from their providers on every call, and no Retrofit is held in
        // this class.
        return provide(baseUrl.get(), client.get());
    }
}
