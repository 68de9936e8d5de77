/*
 * Supplies StringCipher from AppModule.provideKeyStore; that method throws IllegalStateException
 * if AesKeyStoreCipher cannot be built, and a null result fails in create.
 */
package app.di3;

import app.lounge.notice.StringCipher;

import javax.inject.Provider;

public final class KeyStoreFactory implements Provider {
  private final AppModule module;
  public KeyStoreFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public StringCipher get() {
    return create(module);
  }
  public static StringCipher create(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyStore());
  }
}
