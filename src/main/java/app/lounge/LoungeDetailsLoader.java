/*
 * Loads the details behind a lounge code. It looks up the lounge by code, then combines the
 * Airport loaded by the lounge's port location id with the Terminal looked up by its terminal id
 * on a background scheduler, producing a LoungeData. Nothing runs until subscription, and each
 * subscription repeats the whole lookup.
 */
package app.lounge;

import androidx.annotation.NonNull;

import app.airport.AirportRepository;

import lounge.LoungeCodeFinder;

import javax.inject.Inject;

import app.terminal.LocalTerminalRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import scheduler.SchedulerExecutor;

import app.inventory.Airport;
import app.inventory.Lounge;
import app.inventory.Terminal;

import app.airport2.LoungeData;

import com.rallazo.app.ui.lounge_details.view.LoungeCode;

public class LoungeDetailsLoader {

	private final AirportRepository offerRepository;
	private final LocalTerminalRepository mapper;
	private final LoungeCodeFinder lookupService;
	private final SchedulerExecutor schedulers;

	@Inject
	public LoungeDetailsLoader(@NonNull AirportRepository offerRepository,
							   @NonNull LocalTerminalRepository mapper,
							   @NonNull LoungeCodeFinder lookupService,
							   @NonNull SchedulerExecutor schedulers) {
		this.offerRepository = offerRepository;
		this.mapper = mapper;
		this.lookupService = lookupService;
		this.schedulers = schedulers;
	}

	@NonNull
	private Observable<Terminal> loadDetailsAsync(Lounge lounge) {
		// fromCallable postpones mapDetails until subscription. subscribeOn and unsubscribeOn run
		// both the lookup and its disposal on schedulers.background().
		return Observable.fromCallable(() -> mapDetails(lounge))
				.subscribeOn(schedulers.background())
				.unsubscribeOn(schedulers.background());
	}

	@SuppressWarnings("unchecked")
	private ObservableSource combineOffers(Lounge lounge) throws Exception {
		// combineLatest emits once both sources have produced a value. Each later airport or
		// terminal emission produces a new LoungeData that pairs it with the other source's latest
		// value.
		return Observable.combineLatest(fetchOffers(lounge),
				loadDetailsAsync(lounge),
				(Airport airport, Terminal airportObject) -> createResult(lounge, airport, airportObject));
	}

	@SuppressWarnings("unchecked")
	private ObservableSource lookupAndCombine(LoungeCode code) throws Exception {
		// Passes the raw code string to findByCode. flatMap runs combineOffers for each lounge
		// emitted and merges their results.
		return lookupService.findByCode(code.getCode()).toObservable().flatMap(lounge -> combineOffers(lounge));
	}

	private Terminal mapDetails(Lounge lounge) throws Exception {
		// A null lounge asks for the terminal with a null id, so getTerminalOrDefault decides what
		// to return.
		if (lounge != null) {
			return mapper.getTerminalOrDefault(lounge.getTerminalId());
		}
		return mapper.getTerminalOrDefault(null);
	}

	@NonNull
	private Observable<Airport> fetchOffers(Lounge lounge) {
		// Loads the Airport for the lounge's port location id; lounge must be non-null here.
		return offerRepository.loadAirportByIdAsync(lounge.getPortLocationId());
	}

	private static LoungeData createResult(Lounge lounge, Airport airport, Terminal airportObject) throws Exception {
		return new LoungeData(airport, airportObject, lounge);
	}

	@SuppressWarnings("unchecked")
	public Observable<LoungeData> loadLoungeDetails(LoungeCode code) {
		// defer postpones the code lookup to subscription time, so building the Observable does no
		// work and resubscribing reruns the lookup.
		return Observable.defer(() -> lookupAndCombine(code));
	}

}
