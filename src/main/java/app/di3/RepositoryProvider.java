package app.di3;

import app.data.RealmPointOfInterestRepository;
import app.data.RecentSearchRepository;
import app.data.RealmBookmarkRepository;
import app.data.RealmOfferTokenRepository;
import app.data.RealmSyncStatusRepository;
import app.mapper.GeofenceMapper;
import database.RealmConnectionFactory;
import database.RealmEntityStore;
import dagger.Module;
import dagger.Provides;
import repository.CardRepository;
import repository.PointOfInterestRepository;
import repository.ProductRepository;
import repository.ServiceCache;
import repository.VisitRepository;
import scheduler.SchedulerExecutor;

/**
 * The repositories kept in the app's Realm database, all over one RealmEntityStore.
 */
@Module
public class RepositoryProvider {

    @Provides
    RealmEntityStore realmEntityStore(RealmConnectionFactory connectionFactory) {
        return new RealmEntityStore(connectionFactory);
    }

    @Provides
    PointOfInterestRepository pointOfInterestRepository(RealmEntityStore connection, GeofenceMapper geofenceModelMapper) {
        return new RealmPointOfInterestRepository(connection, geofenceModelMapper);
    }

    @Provides
    ProductRepository productRepository(RealmEntityStore connection) {
        return new RealmOfferTokenRepository(connection);
    }

    @Provides
    VisitRepository visitRepository(RealmEntityStore connection, SchedulerExecutor schedulerExecutor) {
        return new RealmBookmarkRepository(connection, schedulerExecutor);
    }

    @Provides
    ServiceCache serviceCache(RealmEntityStore connection) {
        return new RecentSearchRepository(connection);
    }

    @Provides
    CardRepository cardRepository(RealmSyncStatusRepository syncStatusRepository) {
        return syncStatusRepository;
    }
}
