/*
 * Dagger Provider that builds a ParkingRepository over a RealmEntityStore via
 * RepositoryFactory.createParkingRepository. get() resolves the store from its Provider on each
 * call. The static factory throws if the factory method returns null.
 */
package app.di3;

import dagger.internal.Preconditions;
import database.RealmEntityStore;
import repository.ParkingRepository;

import javax.inject.Provider;

public final class OfferRepositoryProvider implements Provider {
    private final Provider<RealmEntityStore> gatewayProvider;
    private final RepositoryFactory repositoryFactory;

    public OfferRepositoryProvider(RepositoryFactory repositoryFactory, Provider<RealmEntityStore> gatewayProvider) {
        this.repositoryFactory = repositoryFactory;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        return provideOfferRepository(this.repositoryFactory, this.gatewayProvider.get());
    }

    public static ParkingRepository provideOfferRepository(RepositoryFactory repositoryFactory, RealmEntityStore realmEntityStore) {
        return Preconditions.checkNotNullFromProvides(repositoryFactory.createParkingRepository(realmEntityStore));
    }
}
