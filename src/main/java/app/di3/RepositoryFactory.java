package app.di3;

import app.storage.ProfileStore;
import dagger.Module;
import dagger.Provides;
import storage.OldProfileStorage;

/**
 * The profile storage of earlier versions, read once by the profile migration.
 */
@Module
public class RepositoryFactory {

    @Provides
    OldProfileStorage createOldProfileStorage(ProfileStore profileStore) {
        return profileStore;
    }
}
