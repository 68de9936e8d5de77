/*
 * Supplies OffersRetrofitApi through NetworkModule3.provideOffersApi; get() resolves Retrofit anew
 * per call and delegates to the static create, which callers already holding a Retrofit can use
 * directly.
 */
package app.di3;

import app.network.OffersRetrofitApi;

import javax.inject.Provider;

public final class CardRepositoryFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
  public CardRepositoryFactory(NetworkModule3 module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public OffersRetrofitApi get() {
    return create(module, retrofitProvider.get());
  }
  public static OffersRetrofitApi create(NetworkModule3 module, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOffersApi(retrofit));
  }
}
