package app.di.network;

import javax.inject.Provider;

import sh.ContentApi;

import zq.c0_2;

public final class SessionApiProvider implements Provider<ContentApi> {
  /**
   * Static so the API can be built from a session directly, without a provider instance.
   */
  public static ContentApi provideSessionApi(ApiHostInterceptor module, c0_2 session) {
    return bn.b_2.c(module.provideSessionApi(session));
  }

  private final ApiHostInterceptor module;
  private final Provider<c0_2> sessionProvider;

  public SessionApiProvider(ApiHostInterceptor module,
                            Provider<c0_2> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Resolves the session from its provider on every call.
   */
  @Override
  public ContentApi get() {
    return provideSessionApi(module, sessionProvider.get());
  }
}
