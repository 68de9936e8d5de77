/*
 * Supplies a Retrofit on each get call by fetching the base URL and the OkHttp client from their
 * providers and passing them to the network module's factory method. The static method does the
 * building through the module and rejects a null result through Dagger's Preconditions, so both
 * paths share one check.
 */
package app.di.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<Retrofit> {
  public static Retrofit provideApiService (NetworkModule module, String baseUrl, OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiService(baseUrl, okHttpClient));
  }

  private final NetworkModule module;
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceProvider(NetworkModule module,
                            Provider<String> baseUrlProvider,
                            Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call builds a fresh Retrofit, because NetworkModule.provideApiService creates a new
    // builder every time.
    return provideApiService(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }
}
