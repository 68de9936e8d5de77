/*
 * Maps three interfaces to the classes that serve them, so an injected AirportQueryService,
 * AirportSearchSource or SearchProvider is whatever Dagger supplies for the parameter type; no
 * code of its own runs here.
 */
package airports;

import airport.search.AirportSorterImpl;
import airport.search.SearchProvider;
import app.airports.AirportSearchRepository;
import dagger.Binds;
import dagger.Module;
import repository.AirportQueryService;
import repository.AirportRepository;
import repository.AirportSearchSource;

/**
 * The airport lookups and the airport search (its source and its ranking).
 */
@Module
public abstract class AirportsModule {
    @Binds
    abstract AirportQueryService bindAirportQueries(AirportRepository repository);

    @Binds
    abstract AirportSearchSource bindAirportSearchSource(AirportSearchRepository repository);

    @Binds
    abstract SearchProvider bindAirportSorter(AirportSorterImpl sorter);
}
