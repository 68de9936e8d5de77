/*
 * Supplies the Long from AppModule.provideTimeoutSeconds, which is 16 on every call; create checks
 * it is non-null.
 */
package app.di3;

import javax.inject.Provider;

public final class TimeoutFactory implements Provider {
  private final AppModule module;
  public TimeoutFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public Long get() {
    return create(module);
  }
  public static Long create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimeoutSeconds());
  }
}
