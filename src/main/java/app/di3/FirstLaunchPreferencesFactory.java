/*
 * Supplies the SharedPreferences qualified as first_launch_storage from
 * AppModule.provideFirstLaunchPreferences; that method opens the same KEY_STORAGE_FILE as the
 * default preferences, so both bindings read one file, and the Application is resolved on every
 * get().
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class FirstLaunchPreferencesFactory implements Provider {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  public FirstLaunchPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  @Override
  public SharedPreferences get() {
    return create(module, applicationProvider.get());
  }
  public static SharedPreferences create(AppModule module, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFirstLaunchPreferences(application));
  }
}
