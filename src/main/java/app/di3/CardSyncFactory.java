package app.di3;

import app.network.TokenApi;

import javax.inject.Provider;

/**
 * Provider for TokenApi. The module creates it from the value retrofitProvider supplies on each
 * get().
 */
public final class CardSyncFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<zq.c0_2> retrofitProvider;
  public CardSyncFactory(NetworkModule3 module, Provider<zq.c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public TokenApi get() {
    return create(module, retrofitProvider.get());
  }
  public static TokenApi create(NetworkModule3 module, zq.c0_2 retrofit) {
    return util.StringUtils.requireNonNull(module.provideTokenApi(retrofit));
  }
}
