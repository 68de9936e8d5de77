/*
 * Dagger provider for GdprProfileDataMigration. Each get pulls one secure-storage instance and one
 * old-storage instance from their providers and passes both to NetworkModule.provideService, which
 * builds a PendingItemSync over them.
 */
package di;

import javax.inject.Provider;

import migration.GdprProfileDataMigration;

import storage.OldProfileStorage;
import storage.ProfileSecureStorage;

public final class ServiceFactory implements Provider<GdprProfileDataMigration> {
  private final NetworkModule module;

  private final Provider<ProfileSecureStorage> secureStorageProvider;

  private final Provider<OldProfileStorage> oldProfileStorageProvider;

  public ServiceFactory(NetworkModule module, Provider<ProfileSecureStorage> secureStorageProvider,
      Provider<OldProfileStorage> oldProfileStorageProvider) {
    this.module = module;
    this.secureStorageProvider = secureStorageProvider;
    this.oldProfileStorageProvider = oldProfileStorageProvider;
  }

  @Override
  public GdprProfileDataMigration get() {
    // Providers are read in argument order, secure storage before old storage. Each get calls both
    // providers again rather than caching their results.
    return provideService(module, secureStorageProvider.get(), oldProfileStorageProvider.get());
  }

  public static GdprProfileDataMigration provideService(NetworkModule instance,
      ProfileSecureStorage secureStorage, OldProfileStorage oldProfileStorage) {
    // Lets code run the provision without a factory instance, and throws rather than return null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideService(secureStorage, oldProfileStorage));
  }
}
