/*
 * Supplies LabeledItem through AppModule.provideDeviceInfo, which wraps the Application in a new
 * AppLocaleProvider; get() resolves the Application on every call and passes it to create, which
 * rejects null.
 */
package app.di3;

import android.app.Application;

import app.time.LabeledItem;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Provider {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  public DeviceInfoFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  @Override
  public LabeledItem get() {
    return create(module, applicationProvider.get());
  }
  public static LabeledItem create(AppModule module, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceInfo(application));
  }
}
