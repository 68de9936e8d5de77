/*
 * Supplies the RetrofitLocationSearchApi from NetworkModule3.provideLocationSearchApi, given the
 * Retrofit binding that ApiClientFactory supplies; get() fetches that Retrofit on each call, and a
 * null API fails in create.
 */
package app.di3;

import app.network.RetrofitLocationSearchApi;

import javax.inject.Provider;

public final class CardListFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
  public CardListFactory(NetworkModule3 module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public RetrofitLocationSearchApi get() {
    return create(module, retrofitProvider.get());
  }
  public static RetrofitLocationSearchApi create(NetworkModule3 module, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationSearchApi(retrofit));
  }
}
