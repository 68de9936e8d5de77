/*
 * Supplies ItemSource by handing the CachedDataSource from its Provider to
 * AppModule.bindCrashReporter, which returns it unchanged; scoping of the ItemSource binding comes
 * from that method's @Singleton, not from this class.
 */
package app.di3;

import api.service.ItemSource;
import app.auth6.CachedDataSource;

import javax.inject.Provider;

public final class CrashReporterFactory implements Provider {
  private final AppModule module;
  private final Provider<CachedDataSource> storeProvider;
  public CrashReporterFactory(AppModule module, Provider<CachedDataSource> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }
  @Override
  public ItemSource get() {
    return create(module, storeProvider.get());
  }
  public static ItemSource create(AppModule module, CachedDataSource store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindCrashReporter(store));
  }
}
