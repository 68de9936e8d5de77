/*
 * Supplies a GsonConverterFactory from NetworkModule3.provideGsonCustomDate; TokenStoreFactory
 * returns the same type from a different module method, provideGsonDateFormatWithZ.
 */
package app.di3;

import javax.inject.Provider;

public final class SessionTokenFactory implements Provider {
  private final NetworkModule3 module;
  public SessionTokenFactory(NetworkModule3 module) {
    this.module = module;
  }
  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return create(module);
  }
  public static retrofit2.converter.gson.GsonConverterFactory create(NetworkModule3 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGsonCustomDate());
  }
}
