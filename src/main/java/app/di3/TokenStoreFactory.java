/*
 * Supplies a GsonConverterFactory from NetworkModule3.provideGsonDateFormatWithZ;
 * SessionTokenFactory supplies the same type from provideGsonCustomDate instead, and a null result
 * throws in create.
 */
package app.di3;

import javax.inject.Provider;

public final class TokenStoreFactory implements Provider {
  private final NetworkModule3 module;
  public TokenStoreFactory(NetworkModule3 module) {
    this.module = module;
  }
  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return create(module);
  }
  public static retrofit2.converter.gson.GsonConverterFactory create(NetworkModule3 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGsonDateFormatWithZ());
  }
}
