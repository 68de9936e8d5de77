/*
 * Supplies the Contract built by AppModule.provideAnalyticsTracker, which takes no dependencies;
 * create throws NullPointerException if that method returns null.
 */
package app.di3;

import app.config5.Contract;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Provider {
  private final AppModule module;
  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public Contract get() {
    return create(module);
  }
  public static Contract create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker());
  }
}
