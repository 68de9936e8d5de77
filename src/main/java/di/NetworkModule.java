/*
 * Dagger module building profile objects from storage: a PendingItemSync, exposed as
 * GdprProfileDataMigration, over secure and old storage, and a UserProfileProvider over secure
 * storage.
 */
package di;

import dagger.Module;
import dagger.Provides;

import storage.ProfileSecureStorage;

import app.usecase.UserProfileProvider;

@Module
public class NetworkModule {

    @Provides
    migration.GdprProfileDataMigration provideService(
            ProfileSecureStorage secureStorage,
            storage.OldProfileStorage oldProfileStorage) {
        // Unscoped, so each request builds a new instance.
        return new app.profile.PendingItemSync(secureStorage, oldProfileStorage);
    }

    @Provides
    UserProfileProvider provideInterceptor(ProfileSecureStorage secureStorage) {
        return new UserProfileProvider(secureStorage);
    }

}
