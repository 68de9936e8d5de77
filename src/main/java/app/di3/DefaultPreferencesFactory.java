/*
 * Supplies the default SharedPreferences from AppModule.provideDefaultPreferences, which opens the
 * private file KEY_STORAGE_FILE through the Application that get() resolves on each call; create
 * throws NullPointerException on a null result.
 */
package app.di3;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class DefaultPreferencesFactory implements Provider {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  public DefaultPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  @Override
  public SharedPreferences get() {
    return create(module, applicationProvider.get());
  }
  public static SharedPreferences create(AppModule module, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultPreferences(application));
  }
}
