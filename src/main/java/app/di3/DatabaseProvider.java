/*
 * Dagger Provider that builds a BiometricsAvailabilityDetector from a BiometricAuth and a
 * PasswordStorage via AppModule.provideLoungeRepository. get() resolves both dependencies from
 * their Providers at call time and passes them to the static factory. That factory rejects a null
 * module result with an exception, so callers never receive null.
 */
package app.di3;

import app.auth3.BiometricAuth;
import app.auth3.BiometricsAvailabilityDetector;
import dagger.internal.Preconditions;
import cache.PasswordStorage;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
    private final Provider<BiometricAuth> authProvider;
    private final AppModule module;
    private final Provider<PasswordStorage> storageProvider;

    public DatabaseProvider(AppModule appModule, Provider<BiometricAuth> authProvider, Provider<PasswordStorage> storageProvider) {
        this.module = appModule;
        this.authProvider = authProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        return provideDatabase(this.module, this.authProvider.get(), this.storageProvider.get());
    }

    public static BiometricsAvailabilityDetector provideDatabase(AppModule appModule, BiometricAuth biometricAuth, PasswordStorage passwordStorage) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLoungeRepository(biometricAuth, passwordStorage));
    }
}
