package app.di.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import zq.c0_2;

public final class ApiServiceProvider implements Provider<c0_2> {
  /**
   * Static so the service can be built directly from a URL and client, without a provider
   * instance.
   */
  public static c0_2 provideApiService (FeatureFlags module, String baseUrl, OkHttpClient okHttpClient) {
    return bn.b_2.c(module.provideApiService(baseUrl, okHttpClient));
  }

  private final FeatureFlags module;
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceProvider(FeatureFlags module,
                            Provider<String> baseUrlProvider,
                            Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Resolves both the base URL and the client from their providers on every call.
   */
  @Override
  public c0_2 get() {
    return provideApiService(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }
}
