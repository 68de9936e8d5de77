/*
 * Maps eleven service and repository interfaces to their concrete classes with @Binds, so Dagger
 * builds the concrete class wherever the interface is requested. No method has a body or a scope
 * here; each concrete class must be injectable on its own, and any sharing of instances depends on
 * that class's own scope.
 */
package app.di3;

import api.service.ConfigSource;
import api.service.ListSource;
import api.service.LocationSource;
import api.service.NearbyService;
import api.service.ProductService;
import api.service.RouteService;
import api.service.StatusService;
import api.service2.AccountApi;
import api.service2.TransactionApi;
import app.auth6.ApiTokenIssuerService;
import app.auth6.BookmarksRepositoryImpl;
import app.auth6.ItemListRepository;
import app.auth6.LocationRepository;
import app.auth6.LoginService;
import app.home2.IcaHomepageRepository;
import app.home2.LocationSearchRepository;
import app.location2.AirportSearchRepository;
import app.location2.CitySearchRepository;
import app.remote.ConfigRepository;
import app.remote.TokenExchangeRepositoryImpl;
import app.usecase.KeyedActionUseCase;
import dagger.Binds;
import dagger.Module;

/**
 * The services that the API repositories implement, each bound to its one implementation.
 */
@Module
public abstract class ApiModule {

    @Binds
    abstract ProductService bindUserService(LoginService service);

    @Binds
    abstract KeyedActionUseCase bindTokenRevocation(LoginService service);

    @Binds
    abstract StatusService bindVisitHistoryService(ItemListRepository repository);

    @Binds
    abstract RouteService bindBookmarksService(BookmarksRepositoryImpl repository);

    @Binds
    abstract ConfigSource bindIssuerService(ApiTokenIssuerService service);

    @Binds
    abstract ListSource bindLocationsService(LocationRepository repository);

    @Binds
    abstract LocationSource bindNearbyCityService(CitySearchRepository repository);

    @Binds
    abstract NearbyService bindNearbyAirportsService(AirportSearchRepository repository);

    /**
     * Method names do not match the bound types here; Dagger uses only the return and parameter
     * types, so renaming a method changes no wiring.
     */
    @Binds
    abstract AccountApi bindHomepageService(IcaHomepageRepository repository);

    @Binds
    abstract TransactionApi bindLocationSearchService(LocationSearchRepository repository);

    @Binds
    abstract ConfigRepository bindTokenExchangeRepository(TokenExchangeRepositoryImpl repository);
}
