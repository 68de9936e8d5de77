/*
 * Supplies UrlProvider from AppServicesModule.INSTANCE.provideAppInfo, which takes the
 * AppEnvironment and the EnvironmentConfig. It holds no module; get() resolves both Providers each
 * time, and since AppModule.provideAppConfig is unscoped each call receives a new config object.
 */
package app.di3;

import app.config4.EnvironmentConfig;
import app.listener.UrlProvider;
import app.login.AppEnvironment;

import javax.inject.Provider;

public final class LoungeRepositoryFactory implements Provider {

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<EnvironmentConfig> appConfigProvider;

  public LoungeRepositoryFactory(Provider<AppEnvironment> appEnvironmentProvider,
      Provider<EnvironmentConfig> appConfigProvider) {
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public UrlProvider get() {
    return create(appEnvironmentProvider.get(), appConfigProvider.get());
  }

  public static UrlProvider create(AppEnvironment env, EnvironmentConfig config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideAppInfo(env, config));
  }
}
