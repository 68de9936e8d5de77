/*
 * Supplies the TokenProvider from AppModule.provideApiKey, which needs no inputs; a null from that
 * method makes create throw NullPointerException.
 */
package app.di3;

import app.auth6.TokenProvider;

import javax.inject.Provider;

public final class ApiKeyProviderFactory implements Provider {
  private final AppModule module;
  public ApiKeyProviderFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public TokenProvider get() {
    return create(module);
  }
  public static TokenProvider create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiKey());
  }
}
