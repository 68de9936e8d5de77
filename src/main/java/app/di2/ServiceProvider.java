/*
 * Dagger-style provider of UserDetails.Provider: each get() takes a ProfileSecureStorage from
 * secureStorageProvider and passes it to provideService, which calls module.provideProfile and
 * fails on a null result. Nothing is cached, and provideService can also be called directly with
 * an existing module and storage.
 */
package app.di2;

import analytics.UserDetails;
import storage.ProfileSecureStorage;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProvider implements Provider<UserDetails.Provider> {
    private final LocaleProfileModule module;
    private final Provider<ProfileSecureStorage> secureStorageProvider;

    public ServiceProvider(LocaleProfileModule module, Provider<ProfileSecureStorage> secureStorageProvider) {
        this.module = module;
        this.secureStorageProvider = secureStorageProvider;
    }

    @Override
    public UserDetails.Provider get() {
        return provideService(module, secureStorageProvider.get());
    }

    /**
     * The result of module.provideProfile is passed through Preconditions.checkNotNull before it is
     * returned.
     */
    public static UserDetails.Provider provideService(LocaleProfileModule module, ProfileSecureStorage secureStorage) {
        return Preconditions.checkNotNull(module.provideProfile(secureStorage));
    }
}
