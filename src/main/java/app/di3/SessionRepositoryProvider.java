/*
 * Dagger Provider that builds a TerminalQuery over a RealmEntityStore via
 * RepositoryFactory.createTerminalQuery. It follows the same shape as OfferRepositoryProvider,
 * which feeds the same store type to createParkingRepository. get() resolves the store on each
 * call, and a null factory result throws.
 */
package app.di3;

import dagger.internal.Preconditions;
import database.RealmEntityStore;
import repository.TerminalQuery;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Provider {
    private final Provider<RealmEntityStore> gatewayProvider;
    private final RepositoryFactory repositoryFactory;

    public SessionRepositoryProvider(RepositoryFactory repositoryFactory, Provider<RealmEntityStore> gatewayProvider) {
        this.repositoryFactory = repositoryFactory;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public Object get() {
        return provideSessionRepository(this.repositoryFactory, this.gatewayProvider.get());
    }

    public static TerminalQuery provideSessionRepository(RepositoryFactory repositoryFactory, RealmEntityStore realmEntityStore) {
        return Preconditions.checkNotNullFromProvides(repositoryFactory.createTerminalQuery(realmEntityStore));
    }
}
