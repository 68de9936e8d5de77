/*
 * Narrows airport search results to airports that have something on offer. searchAirports passes
 * each list the search source emits to searchAll, which runs three checks on that same list at
 * once: lounges matched by location id, offer outlets matched by location id, and a per-airport
 * grab-eligibility check. An airport stays if any of the three accepts it, and the result keeps
 * the order of the original list. A newer emission from the search cancels the checks still
 * running for the previous one.
 */
package app.search3;

import java.util.List;

import javax.inject.Inject;

import app.airports.QueryParams;
import app.booking.OfferOutlet;
import app.grab.airport.AirportGrabChecker;
import app.inventory.Airport;
import app.inventory.Lounge;
import app.login.ListingLoader;
import functional.Lists;
import lounge.AirportListLoungeLoader;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

public class AirportFilterUseCase {
    private final SearchUseCase airportSource;
    private final ListingLoader serviceFilter;
    private final AirportListLoungeLoader loungeFilter;
    private final AirportGrabChecker resolver;

    @Inject
    public AirportFilterUseCase(SearchUseCase airportSource,
                                ListingLoader serviceFilter,
                                AirportListLoungeLoader loungeFilter,
                                AirportGrabChecker resolver
                                ) {
        this.airportSource = airportSource;
        this.serviceFilter = serviceFilter;
        this.loungeFilter = loungeFilter;
        this.resolver = resolver;
    }

    private Single<List<Airport>> mergeByTerminal(List<Airport> list) {
        // flatMap runs one eligibility check per airport and may emit them in any order;
        // intersectLists later walks the original list, which restores the order. An empty input
        // gives an empty list.
        return Observable.fromIterable(list)
                .flatMap(this::resolveAirport)
                .toList();
    }

    private Single<List<Airport>> mergeByCity(List<Airport> list) {

        return loungeFilter.loadByAirports(list)
                .map(filteredLounges -> filterLounges(list, filteredLounges));
    }

    private Single<List<Airport>> mergeByCountry(List<Airport> list) {
        // One call loads outlets for the whole list, then filterServices keeps each airport that
        // at least one outlet matches by location id.
        Single<List<OfferOutlet>> listSingle = serviceFilter.loadForAccounts(list);

        Single<List<Airport>> map = listSingle
                .map(filteredOutlets -> filterServices(list, filteredOutlets));

        return map;
    }

    private static boolean isInAnyList(List listA, List listB, List listC, Airport listItem) {
        return listA.contains(listItem) || listB.contains(listItem) || listC.contains(listItem);
    }

    private static List intersectLists(List<Airport> list, List listA, List listB, List listC) throws Exception {
        // Example: list [A, B, C], lounge result [B], outlet result [] and grab result [C] give
        // [B, C]; membership relies on Airport.equals.
        return Lists.filter(list, listItem -> isInAnyList(listA, listB, listC, listItem));
    }


    private static boolean asBoolean(Boolean isGrabEligible) throws Exception {
        // Unboxes the check's result, so a null Boolean would throw NullPointerException here.
        return isGrabEligible;
    }

    private static Airport pickAirport(Airport airport, Boolean isGrabEligible) throws Exception {
        // The Boolean is ignored, because the filter before this step has already let through only
        // true results.
        return airport;
    }

    private boolean matchesLounge(List filteredLounges, Airport listItem) {
        return matchesAnyLounge(listItem, filteredLounges);
    }

    private List filterLounges(List<Airport> list, List filteredLounges) throws Exception {

        return Lists.filter(list, listItem -> matchesLounge(filteredLounges, listItem));
    }

    private boolean matchesService(List filteredOutlets, Airport listItem) {
        return hasAnyService(listItem, filteredOutlets);
    }

    private List filterServices(List<Airport> list, List filteredOutlets) throws Exception {

        return Lists.filter(list, listItem -> matchesService(filteredOutlets, listItem));
    }

    private boolean matchesAnyLounge(Airport airport, List<Lounge> lounges) {
        // A linear scan that stops at the first lounge whose location id matches; an empty lounge
        // list gives false.
        for (Lounge lounge : lounges) {
            if (airport.matchesLocationId(lounge)) return true;
        }
        return false;
    }

    private boolean hasAnyService(Airport airport, List<OfferOutlet> outlets) {
        for (OfferOutlet outlet : outlets) {
            if (airport.matchesLocationId(outlet)) return true;
        }
        return false;
    }

    // Emits the airport only when the grab check reports true.
    private ObservableSource resolveAirport(Airport airport) throws Exception {
        return resolver.checkGrabEligibility(airport)
                .filter(AirportFilterUseCase::asBoolean)
                .map(airport1 -> pickAirport(airport, airport1))
                .toObservable();
    }

    public Observable<List<Airport>> searchAirports(QueryParams criteria) {
        Observable<List<Airport>> listObservable = airportSource.search(criteria);
        // switchMapSingle disposes the still-pending searchAll for an earlier list as soon as a
        // new list arrives.
        return listObservable
                .switchMapSingle(this::searchAll);
    }

    // Keeps the airports that appear in at least one of the three filtered results.
    public Single<List<Airport>> searchAll(List<Airport> airportList) {
        // zip waits for all three results; if any one of them fails, the whole Single fails and no
        // airports are emitted.
        return Single.zip(
                mergeByCity(airportList),
                mergeByCountry(airportList),
                mergeByTerminal(airportList),
                (listA, listB, listC) -> intersectLists(airportList, listA, listB, listC)
        );
    }

}
