/*
 * Supplies ProductApi from NetworkModule3.provideProductApi, given the Retrofit that get() obtains
 * from its Provider; create throws NullPointerException if the module returns null.
 */
package app.di3;

import app.network.ProductApi;

import javax.inject.Provider;

public final class CardStoreFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
  public CardStoreFactory(NetworkModule3 module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public ProductApi get() {
    return create(module, retrofitProvider.get());
  }
  public static ProductApi create(NetworkModule3 module, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProductApi(retrofit));
  }
}
