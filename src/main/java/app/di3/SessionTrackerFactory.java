/*
 * Supplies SessionProvider by passing the SessionProviderImpl from its Provider through
 * AppModule.bindSessionTracker, which returns it unchanged; one instance per component follows
 * from that method's @Singleton, and a null result fails in create.
 */
package app.di3;

import app.auth2.SessionProvider;
import app.auth2.SessionProviderImpl;

import javax.inject.Provider;

public final class SessionTrackerFactory implements Provider {
  private final AppModule module;
  private final Provider<SessionProviderImpl> storeProvider;
  public SessionTrackerFactory(AppModule module, Provider<SessionProviderImpl> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }
  @Override
  public SessionProvider get() {
    return create(module, storeProvider.get());
  }
  public static SessionProvider create(AppModule module, SessionProviderImpl store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindSessionTracker(store));
  }
}
