/*
 * Supplies TokenApi by passing the Retrofit from its Provider to NetworkModule3.provideTokenApi;
 * the static create lets a caller skip the Provider, and a null API fails there.
 */
package app.di3;

import app.network.TokenApi;

import javax.inject.Provider;

public final class CardSyncFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
  public CardSyncFactory(NetworkModule3 module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public TokenApi get() {
    return create(module, retrofitProvider.get());
  }
  public static TokenApi create(NetworkModule3 module, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTokenApi(retrofit));
  }
}
