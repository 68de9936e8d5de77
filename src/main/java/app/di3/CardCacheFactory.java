package app.di3;

import app.network.MemberRetrofitApi;

import javax.inject.Provider;

/**
 * Provider for MemberRetrofitApi. The module creates it from the value retrofitProvider supplies
 * on each get().
 */
public final class CardCacheFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<zq.c0_2> retrofitProvider;
  public CardCacheFactory(NetworkModule3 module, Provider<zq.c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public MemberRetrofitApi get() {
    return create(module, retrofitProvider.get());
  }
  public static MemberRetrofitApi create(NetworkModule3 module, zq.c0_2 retrofit) {
    return util.StringUtils.requireNonNull(module.provideMemberApi(retrofit));
  }
}
