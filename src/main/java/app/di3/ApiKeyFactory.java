/*
 * Supplies the AppGlobalVariables from AppModule.provideAppIdentity, which is @Singleton there;
 * create rejects a null result with NullPointerException.
 */
package app.di3;

import app.auth6.AppGlobalVariables;

import javax.inject.Provider;

public final class ApiKeyFactory implements Provider {
  private final AppModule module;
  public ApiKeyFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public AppGlobalVariables get() {
    return create(module);
  }
  public static AppGlobalVariables create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppIdentity());
  }
}
