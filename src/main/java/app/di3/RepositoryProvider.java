/*
 * Maps each repository interface onto a Realm-backed class. Most providers build a new
 * implementation around the RealmEntityStore made by realmEntityStore, adding a mapper, the
 * scheduler, or both where that class takes them. Two providers build nothing and return a
 * concrete repository that the graph already supplies, typed as the interface.
 */
package app.di3;

import app.data.RealmAirportRepository;
import app.data.RealmBenefitRepository;
import app.data.RealmOfferRepository;
import app.data.RealmPointOfInterestRepository;
import app.data.RealmTerminalRepository;
import app.data.RecentSearchRepository;
import app.data.RealmBookmarkRepository;
import app.data.RealmOfferTokenRepository;
import app.data.RealmSyncStatusRepository;
import app.mapper.GeofenceMapper;
import app.mapper.ItineraryMapper;
import app.mapper.SegmentMapper;
import app.mapper.VenueMapper;
import database.RealmConnectionFactory;
import database.RealmEntityStore;
import dagger.Module;
import dagger.Provides;
import repository.AccessRepository;
import repository.AirportRepository;
import repository.BenefitRepository;
import repository.CardRepository;
import repository.PointOfInterestRepository;
import repository.ProductRepository;
import repository.ServiceCache;
import repository.TerminalRepository;
import repository.VisitRepository;
import scheduler.SchedulerExecutor;

/**
 * The repositories kept in the app's Realm database, all over one RealmEntityStore.
 */
@Module
public class RepositoryProvider {

    /**
     * Wraps the connection factory in the store that every constructing provider below passes in
     * as its connection argument.
     */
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

    /**
     * The scheduler goes to this, the terminal and the benefit repositories only; the others get
     * the store alone, or the store and a mapper.
     */
    @Provides
    VisitRepository visitRepository(RealmEntityStore connection, SchedulerExecutor schedulerExecutor) {
        return new RealmBookmarkRepository(connection, schedulerExecutor);
    }

    @Provides
    ServiceCache serviceCache(RealmEntityStore connection) {
        return new RecentSearchRepository(connection);
    }

    /**
     * Builds nothing: the RealmSyncStatusRepository the graph supplies is handed out as the
     * CardRepository, so both types resolve to whatever that binding yields.
     */
    @Provides
    CardRepository cardRepository(RealmSyncStatusRepository syncStatusRepository) {
        return syncStatusRepository;
    }

    @Provides
    AirportRepository airportRepository(RealmEntityStore connection, SegmentMapper mapper) {
        return new RealmAirportRepository(connection, mapper);
    }

    @Provides
    TerminalRepository terminalRepository(RealmEntityStore connection, ItineraryMapper mapper, SchedulerExecutor schedulerExecutor) {
        return new RealmTerminalRepository(connection, mapper, schedulerExecutor);
    }

    /**
     * Follows the same pattern as cardRepository: the supplied RealmOfferRepository is returned
     * unwrapped as the AccessRepository.
     */
    @Provides
    AccessRepository accessRepository(RealmOfferRepository offerRepository) {
        return offerRepository;
    }

    @Provides
    BenefitRepository benefitRepository(RealmEntityStore connection, VenueMapper mapper, SchedulerExecutor schedulerExecutor) {
        return new RealmBenefitRepository(connection, mapper, schedulerExecutor);
    }
}
