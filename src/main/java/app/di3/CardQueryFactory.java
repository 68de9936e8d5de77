/*
 * Supplies RetrofitUserApi via NetworkModule3.provideUserApi, passing the Retrofit that get()
 * resolves from its Provider on every call; create rejects a null result with
 * NullPointerException.
 */
package app.di3;

import app.network.RetrofitUserApi;

import javax.inject.Provider;

public final class CardQueryFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
  public CardQueryFactory(NetworkModule3 module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public RetrofitUserApi get() {
    return create(module, retrofitProvider.get());
  }
  public static RetrofitUserApi create(NetworkModule3 module, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserApi(retrofit));
  }
}
