/*
 * Supplies an AirportSearchSource from LocationModule.INSTANCE.provideLocationDataSource, given
 * the Application; it keeps no module field because the call goes through that INSTANCE object
 * instead of a passed-in module.
 */
package app.di3;

import android.app.Application;

import app.inventory.AirportSearchSource;

import javax.inject.Provider;

public final class ApiConfigFactory implements Provider {
  private final Provider<Application> applicationProvider;
  public ApiConfigFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }
  @Override
  public AirportSearchSource get() {
    return create(applicationProvider.get());
  }
  public static AirportSearchSource create(Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationDataSource(application));
  }
}
