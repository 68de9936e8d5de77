package app.di2;

import analytics.UserDetails;
import storage.ProfileSecureStorage;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    /**
     * The result of module.provideProfile is passed through StringUtils.checkNotNull before it is
     * returned.
     */
    public static UserDetails.Provider provideService(LocaleProfileModule module, ProfileSecureStorage secureStorage) {
        return Preconditions.checkNotNull(module.provideProfile(secureStorage));
    }
}
