/*
 * Supplies the EnvironmentConfig from AppModule.provideAppConfig; that method is unscoped and
 * builds a new anonymous object, so each get() yields a new config.
 */
package app.di3;

import app.config4.EnvironmentConfig;

import javax.inject.Provider;

public final class AppConfigFactory implements Provider {
  private final AppModule module;
  public AppConfigFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public EnvironmentConfig get() {
    return create(module);
  }
  public static EnvironmentConfig create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppConfig());
  }
}
