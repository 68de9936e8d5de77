package app.di;

import bn.b_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import zq.c0_2;

public final class ApiRetrofitProvider implements Provider {
    /**
     * Takes the same inputs as RetrofitProvider but delegates to provideApiRetrofit instead.
     */
    public static c0_2 provide(String baseUrl, OkHttpClient client) {
        return b_2.c(
                FeatureFlags.Companion.provideApiRetrofit(baseUrl, client)
        );
    }
}
