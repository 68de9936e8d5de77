/*
 * Supplies a SessionRepository by taking a Retrofit from its provider and passing it to
 * provideSessionRepository on the ApiHostInterceptor module object. The static helper rejects a
 * null result, and the dependency is fetched again on each get call.
 */
package app.di.network;

import javax.inject.Provider;

import sh.SessionRepository;

import retrofit2.Retrofit;

public final class SessionRepoProvider implements Provider<SessionRepository> {
  public static SessionRepository provideSessionRepository(ApiHostInterceptor module, Retrofit session) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionRepository(session));
  }

  private final ApiHostInterceptor module;
  private final Provider<Retrofit> sessionProvider;

  public SessionRepoProvider(ApiHostInterceptor module,
                             Provider<Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepository(module, sessionProvider.get());
  }
}
