/*
 * Supplies a ContentApi by taking a Retrofit from its provider and handing it to provideSessionApi
 * on the ApiHostInterceptor module object. The static helper rejects a null result, and the
 * Retrofit is requested again on every get.
 */
package app.di.network;

import javax.inject.Provider;

import sh.ContentApi;

import retrofit2.Retrofit;

public final class SessionApiProvider implements Provider<ContentApi> {
  public static ContentApi provideSessionApi(ApiHostInterceptor module, Retrofit session) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionApi(session));
  }

  private final ApiHostInterceptor module;
  private final Provider<Retrofit> sessionProvider;

  public SessionApiProvider(ApiHostInterceptor module,
                            Provider<Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContentApi get() {
    return provideSessionApi(module, sessionProvider.get());
  }
}
