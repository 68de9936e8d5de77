/*
 * Decides whether grab is offered at an airport by loading its terminals on the handler thread and
 * checking each one, or a default when none exist, against the airport's codes and the stored
 * takeout flag.
 */
package app.grab.airport

import app.inventory.Airport
import app.inventory.AirportTerminalPair
import app.inventory.Terminal
import scheduler.SchedulerExecutor
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import repository.TerminalRepository

class AirportGrabChecker @Inject constructor(
    private val isUserEligibleForGrab: TakeoutEligibility,
    private val terminalLocalDataSource: TerminalRepository,
    private val schedulerExecutor: SchedulerExecutor
) {

    /**
     * Emits true as soon as any terminal is eligible and false if every terminal fails; every list
     * the repository emits is flattened and checked.
     */
    fun checkGrabEligibility(airport: Airport): Single<Boolean> {

        return Single.just(airport.locationId)
            .flatMapObservable { loadTerminals(it) }
            .flatMap {
                defaultedTerminals(it)
            }.flatMap { terminal ->
                Observable.just(isEligibleFor(airport, terminal))
            }.any { it }
    }

    fun isEligibleFor(
        airport: Airport?,
        terminal: Terminal?
    ): Boolean {
        val code = mapPair(airport, terminal)

        // A null mapping means there is no airport, no iataCode, or no grab code from the terminal
        // or airport; only otherwise does the stored takeout flag decide.
        return if (code == null) false
        else isUserEligibleForGrab.isTakeoutEnabled()
    }

    // Emit a default terminal when the airport has none
    private fun defaultedTerminals(terminals: List<Terminal>): Observable<Terminal> =
        if (terminals.isEmpty()) {
            // Makes an airport without terminals get checked once instead of yielding false.
            Observable.just(Terminal.newBuilder().build())
        } else {
            Observable.fromIterable(terminals)
        }

    private fun loadTerminals(locationId: String): Observable<List<Terminal>> {
        return terminalLocalDataSource
            .findByAirport(locationId)
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
    }

    private fun mapPair(airport: Airport?, terminal: Terminal?): SearchEvent? {
        return airport?.let {
            AirportTerminalMapper.map(AirportTerminalPair(it, terminal))
        }
    }
}
