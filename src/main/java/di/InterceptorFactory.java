/*
 * Dagger provider for UserProfileProvider. Each get takes a ProfileSecureStorage from its provider
 * and passes it to NetworkModule.provideInterceptor. A null result throws rather than being
 * returned.
 */
package di;

import javax.inject.Provider;

import storage.ProfileSecureStorage;

import app.usecase.UserProfileProvider;

public final class InterceptorFactory implements Provider<UserProfileProvider> {
  private final NetworkModule module;

  private final Provider<ProfileSecureStorage> secureStorageProvider;

  public InterceptorFactory(NetworkModule module,
      Provider<ProfileSecureStorage> secureStorageProvider) {
    this.module = module;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public UserProfileProvider get() {
    // provideInterceptor builds a new object on every call, so each get yields a separate
    // UserProfileProvider over the storage it was given.
    return provideInterceptor(module, secureStorageProvider.get());
  }

  public static UserProfileProvider provideInterceptor(NetworkModule instance,
      ProfileSecureStorage secureStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInterceptor(secureStorage));
  }
}
