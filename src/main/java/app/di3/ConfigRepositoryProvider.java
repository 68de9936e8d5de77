/*
 * Dagger Provider that turns a ProfileStore into an OldProfileStorage via
 * RepositoryFactory.createOldProfileStorage. get() resolves the ProfileStore on each call. The
 * static method applies Dagger's null check, so a null storage from the factory surfaces as an
 * exception.
 */
package app.di3;

import dagger.internal.Preconditions;
import storage.OldProfileStorage;
import app.storage.ProfileStore;

import javax.inject.Provider;

public final class ConfigRepositoryProvider implements Provider {
    private final RepositoryFactory repositoryFactory;
    private final Provider<ProfileStore> storageProvider;

    public ConfigRepositoryProvider(RepositoryFactory repositoryFactory, Provider<ProfileStore> storageProvider) {
        this.repositoryFactory = repositoryFactory;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        return provideConfigRepository(this.repositoryFactory, this.storageProvider.get());
    }

    public static OldProfileStorage provideConfigRepository(RepositoryFactory repositoryFactory, ProfileStore profileStore) {
        return Preconditions.checkNotNullFromProvides(repositoryFactory.createOldProfileStorage(profileStore));
    }
}
