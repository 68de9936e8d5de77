package app.di3;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Each get() resolves the OkHttpClient and then the tokenProvider value, and passes them to
 * provideLbRetrofit in that order.
 */
public final class ApiClientFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<br.a_2> tokenProvider;
  public ApiClientFactory(NetworkModule3 module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<br.a_2> tokenProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tokenProvider = tokenProvider;
  }
  @Override
  public zq.c0_2 get() {
    return create(module, okHttpClientProvider.get(), tokenProvider.get());
  }
  public static zq.c0_2 create(NetworkModule3 module, OkHttpClient okHttpClient,
      br.a_2 tokenProvider) {
    return util.StringUtils.requireNonNull(module.provideLbRetrofit(okHttpClient, tokenProvider));
  }
}
