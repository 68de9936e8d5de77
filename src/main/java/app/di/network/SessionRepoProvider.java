package app.di.network;

import javax.inject.Provider;

import sh.SessionRepository;

import zq.c0_2;

public final class SessionRepoProvider implements Provider<SessionRepository> {
  /**
   * Static so the repository can be built from a session directly, without a provider instance.
   */
  public static SessionRepository provideSessionRepository(ApiHostInterceptor module, c0_2 session) {
    return bn.b_2.c(module.provideSessionRepository(session));
  }

  private final ApiHostInterceptor module;
  private final Provider<c0_2> sessionProvider;

  public SessionRepoProvider(ApiHostInterceptor module,
                             Provider<c0_2> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Resolves the session on every call, so nothing is cached in this class.
   */
  @Override
  public SessionRepository get() {
    return provideSessionRepository(module, sessionProvider.get());
  }
}
