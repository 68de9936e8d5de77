/*
 * Supplies the Retrofit instance from NetworkModule3.provideLbRetrofit, built from an OkHttpClient
 * and a GsonConverterFactory that get() fetches from their Providers on each call.
 */
package app.di3;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Yields the GsonConverterFactory that becomes provideLbRetrofit's second argument.
   */
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> tokenProvider;
  public ApiClientFactory(NetworkModule3 module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> tokenProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tokenProvider = tokenProvider;
  }
  @Override
  public retrofit2.Retrofit get() {
    return create(module, okHttpClientProvider.get(), tokenProvider.get());
  }
  public static retrofit2.Retrofit create(NetworkModule3 module, OkHttpClient okHttpClient,
      retrofit2.converter.gson.GsonConverterFactory tokenProvider) {
    // A null Retrofit from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLbRetrofit(okHttpClient, tokenProvider));
  }
}
