package app.di3;

import app.network.OffersRetrofitApi;

import javax.inject.Provider;

/**
 * Provider for OffersRetrofitApi. The module creates it from the value retrofitProvider supplies
 * on each get().
 */
public final class CardRepositoryFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<zq.c0_2> retrofitProvider;
  public CardRepositoryFactory(NetworkModule3 module, Provider<zq.c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public OffersRetrofitApi get() {
    return create(module, retrofitProvider.get());
  }
  public static OffersRetrofitApi create(NetworkModule3 module, zq.c0_2 retrofit) {
    return util.StringUtils.requireNonNull(module.provideOffersApi(retrofit));
  }
}
