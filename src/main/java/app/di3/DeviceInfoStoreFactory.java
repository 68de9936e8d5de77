/*
 * Supplies DeviceIdProvider by passing the AndroidIdProvider from its Provider through
 * AppModule.bindDeviceInfoStore, which returns it unchanged; ConfigModule's experiment user id is
 * read from this binding.
 */
package app.di3;

import app.device.AndroidIdProvider;
import app.device.DeviceIdProvider;

import javax.inject.Provider;

public final class DeviceInfoStoreFactory implements Provider {
  private final AppModule module;
  private final Provider<AndroidIdProvider> storeProvider;
  public DeviceInfoStoreFactory(AppModule module, Provider<AndroidIdProvider> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }
  @Override
  public DeviceIdProvider get() {
    return create(module, storeProvider.get());
  }
  public static DeviceIdProvider create(AppModule module, AndroidIdProvider store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindDeviceInfoStore(store));
  }
}
