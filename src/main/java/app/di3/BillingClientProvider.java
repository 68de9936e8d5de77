/*
 * Dagger Provider that builds a StringConsumer through NavigationModule.provideDeeplinkNavigator
 * from the Application, an AirportRepository and a LoungeCodeFinder. get() resolves the three
 * Providers on each call and delegates to the static factory. A null from the module is rejected
 * by checkNotNullFromProvides with an exception.
 */
package app.di3;

import android.app.Application;

import app.airport.AirportRepository;
import dagger.internal.Preconditions;
import app.deeplink.StringConsumer;
import lounge.LoungeCodeFinder;

import javax.inject.Provider;

public final class BillingClientProvider implements Provider {
    private final Provider<Application> appProvider;
    private final Provider<AirportRepository> inventoryProvider;
    private final NavigationModule module;
    private final Provider<LoungeCodeFinder> passesProvider;

    public BillingClientProvider(NavigationModule navigationModule, Provider<Application> appProvider, Provider<AirportRepository> inventoryProvider, Provider<LoungeCodeFinder> passesProvider) {
        this.module = navigationModule;
        this.appProvider = appProvider;
        this.inventoryProvider = inventoryProvider;
        this.passesProvider = passesProvider;
    }

    @Override
    public Object get() {
        return provideBillingClient(this.module, this.appProvider.get(), this.inventoryProvider.get(), this.passesProvider.get());
    }

    /**
     * Static, so a caller that already holds the three instances can build the result without
     * going through a Provider.
     */
    public static StringConsumer provideBillingClient(NavigationModule navigationModule, Application application, AirportRepository airportRepository, LoungeCodeFinder loungeCodeFinder) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideDeeplinkNavigator(application, airportRepository, loungeCodeFinder));
    }
}
