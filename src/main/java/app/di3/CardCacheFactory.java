/*
 * Supplies the MemberRetrofitApi that NetworkModule3.provideMemberApi builds from the Retrofit
 * instance; get() fetches that Retrofit from its Provider each time, and create throws
 * NullPointerException on a null API.
 */
package app.di3;

import app.network.MemberRetrofitApi;

import javax.inject.Provider;

public final class CardCacheFactory implements Provider {
  private final NetworkModule3 module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
  public CardCacheFactory(NetworkModule3 module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public MemberRetrofitApi get() {
    return create(module, retrofitProvider.get());
  }
  public static MemberRetrofitApi create(NetworkModule3 module, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMemberApi(retrofit));
  }
}
