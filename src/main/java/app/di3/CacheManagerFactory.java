/*
 * Supplies the CachedAirportsProvider from AppModule.provideCacheManager; create takes only the
 * module because that method needs no inputs, and a null result throws.
 */
package app.di3;

import app.airport.CachedAirportsProvider;

import javax.inject.Provider;

public final class CacheManagerFactory implements Provider {
  private final AppModule module;
  public CacheManagerFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public CachedAirportsProvider get() {
    return create(module);
  }
  public static CachedAirportsProvider create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheManager());
  }
}
