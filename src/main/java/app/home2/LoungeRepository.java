/*
 * Builds one AirportTerminalResult stream for an airport and an optional terminal by joining three
 * sources: lounges sorted by name, terminal details from LocalTerminalRepository, and the airport
 * from AirportRepository. login is the only public entry point and merges the three with
 * combineLatest. Nothing is emitted until every source has produced a value, and any later
 * emission from one source rebuilds the result with the latest values of the other two. Without a
 * terminal code, lounges come from the airport-wide search and are filtered to those with no
 * terminal.
 */
package app.home2;

import app.airport.AirportRepository;
import app.inventory.Airport;
import app.inventory.AirportTerminalResult;
import app.inventory.Lounge;
import app.inventory.Terminal;
import app.login.LoginService;
import app.terminal.LocalTerminalRepository;
import app.version.Chunks;
import lounge.AirportLoungeLoader;
import lounge.TerminalLoungeLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Single;

public class LoungeRepository implements LoginService {

    private final AirportRepository airportSource;

    private final TerminalLoungeLoader loungeByIdApi;

    private final AirportLoungeLoader searchApi;

    private final LocalTerminalRepository detailsApi;

    @Inject
    public LoungeRepository(TerminalLoungeLoader loungeById,
                            AirportLoungeLoader searchApi,
                            LocalTerminalRepository detailsApi,
                            AirportRepository airportSource) {
        this.loungeByIdApi = loungeById;
        this.searchApi = searchApi;
        this.detailsApi = detailsApi;
        this.airportSource = airportSource;
    }

    /**
     * A null or empty terminal code picks the airport-wide search. For example, airportCode "X"
     * with terminalCode "" loads every lounge at X and then filters it. A non-empty terminal code
     * ignores airportCode.
     */
    private Single<List<Lounge>> fetchLounges(String airportCode, String terminalCode) {
        if (terminalCode == null || Chunks.isEmpty(terminalCode)) {
            return searchApi.loadByAirport(airportCode).map(lounges -> {
                return removeInstances(lounges);
            });
        }
        return loungeByIdApi.loadByTerminal(terminalCode);
    }

    /**
     * Returns a new list that keeps, in their original order, only the lounges whose terminal id
     * is null or empty. The input list is not changed.
     */
    private List<Lounge> removeInstances(List<Lounge> lounges) {
        List<Lounge> copy = new ArrayList<>();
        for (int i = 0; i < lounges.size(); i++) {
            String name = lounges.get(i).getTerminalId();
            if (name == null || Chunks.isEmpty(name)) {
                copy.add(lounges.get(i));
            }
        }
        return copy;
    }

    /**
     * Uses plain String.compareTo, so the order is case-sensitive, with uppercase before
     * lowercase, and a null name throws NullPointerException.
     */
    private static int compareByName(Lounge a, Lounge b) {
        return a.getName().compareTo(b.getName());
    }

    @Override
    public Observable<AirportTerminalResult> login(
            String airportCode,
            String terminalCode
    ) {
        final Observable<Airport> airport = fetchAirport(airportCode);
        final Observable<Terminal> details = fetchDetails(terminalCode);
        return Observable.combineLatest(
                fetchLounges(airportCode, terminalCode)
                        .map(lounges -> {
                            return sortByName(lounges);
                        })
                        .toObservable(),
                details,
                airport,
                (lounges, terminal, airport2) -> buildResult(lounges, terminal, airport2)
        );
    }

    private Observable<Airport> fetchAirport(String airportCode) {
        return airportSource.loadAirportByIdAsync(airportCode);
    }

    private Observable<Terminal> fetchDetails(String terminalCode) {
        // loadDetails runs inside the lambda given to Observable.b0, not at this call.
        return Observable.fromCallable(() -> loadDetails(terminalCode));
    }

    /**
     * Parameters arrive as lounges, terminal, airport, but the result constructor takes airport,
     * terminal, lounges.
     */
    private static AirportTerminalResult buildResult(
            List lounge,
            Terminal terminal,
            Airport airport
    ) throws Exception {
        return new AirportTerminalResult(airport, terminal, lounge);
    }

    private Terminal loadDetails(String terminalCode) throws Exception {
        return detailsApi.getTerminalOrDefault(terminalCode);
    }

    /**
     * Sorts in place and returns the same list instance, so the list the loader emits must be
     * mutable.
     */
    private List<Lounge> sortByName(List<Lounge> lounges) {
        Collections.sort(lounges, (a, b) -> LoungeRepository.compareByName(a, b));
        return lounges;
    }
}
