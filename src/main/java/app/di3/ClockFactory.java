/*
 * Supplies AppVersionGate via AppModule.provideTimeProvider, which returns the Companion instance;
 * a null from it throws NullPointerException in create.
 */
package app.di3;

import app.inventory.AppVersionGate;

import javax.inject.Provider;

public final class ClockFactory implements Provider {
  private final AppModule module;
  public ClockFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public AppVersionGate get() {
    return create(module);
  }
  public static AppVersionGate create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimeProvider());
  }
}
