package app.di;

import bn.b_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import zq.c0_2;

public final class RetrofitProvider implements Provider {
    /**
     * Builds a c0_2 from the base URL and client, then passes it through b_2.c.
     */
    public static c0_2 provide(String baseUrl, OkHttpClient client) {
        return b_2.c(
                FeatureFlags.Companion.provideRetrofit(baseUrl, client)
        );
    }
}
