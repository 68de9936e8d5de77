/*
 * Wraps a LoungeRepository so that every lounge read comes back passed through a LoungeQuery,
 * while insert, insertAll and clear go straight to the delegate. Each list emitted by a query
 * Observable is handed to instrument. The single-lounge lookup wraps the lounge in a one-item list
 * and takes the first lounge back.
 */
package app.data

import app.inventory.Airport
import app.inventory.Lounge
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.SingleSource
import repository.LoungeRepository

class InstrumentedLoungeRepository(
    private val delegate: LoungeRepository,
    private val loungeInstrumentation: LoungeQuery
) : LoungeRepository {

    /**
     * If the query returns an empty list, the Maybe completes without a value instead of failing.
     */
    private fun instrumentLounge(lounge: Lounge): MaybeSource<Lounge> {
        return loungeInstrumentation.instrument(listOf(lounge))
            .flatMapMaybe { modifiedLounges -> wrapModifiedLounges(modifiedLounges) }
    }

    // Emits the first instrumented lounge, or completes empty when none came back
    private fun wrapModifiedLounges(modifiedLounges: List<Lounge>): MaybeSource<Lounge> {
        return if (modifiedLounges.isEmpty()) {
            Maybe.empty()
        } else {
            Maybe.just(modifiedLounges.first())
        }
    }

    private fun instrumentAll(lounges: List<Lounge>): SingleSource<List<Lounge>> {
        return loungeInstrumentation.instrument(lounges)
    }

    /**
     * flatMapSingle merges the instrumented lists. If instrument ever completes asynchronously,
     * lists may arrive in completion order rather than source order.
     */
    private fun instrumentResults(results: Observable<List<Lounge>>): Observable<List<Lounge>> =
        results.flatMapSingle { lounges -> instrumentAll(lounges) }

    override fun findByIds(vararg codes: String) =
        instrumentResults(delegate.findByIds(*codes))

    override fun clear() = delegate.clear()

    override fun insertAll(lounges: List<Lounge>) = delegate.insertAll(lounges)

    override fun findByTerminal(terminalId: String): Observable<List<Lounge>> =
        instrumentResults(delegate.findByTerminal(terminalId))

    override fun findByAirport(airportCode: String): Observable<List<Lounge>> =
        instrumentResults(delegate.findByAirport(airportCode))

    override fun findByCode(lightCode: String): Observable<List<Lounge>> =
        instrumentResults(delegate.findByCode(lightCode))

    /**
     * findAll is synchronous, so it blocks the caller until the instrument Single yields, and any
     * error from it is rethrown here.
     */
    override fun findAll(): List<Lounge> = loungeInstrumentation.instrument(delegate.findAll()).blockingGet()

    override fun findByAirports(airports: List<Airport>) =
        instrumentResults(delegate.findByAirports(airports))

    /**
     * flatMap runs only for a found lounge, so an empty delegate result stays empty.
     */
    override fun findById(code: String): Maybe<Lounge> =
        delegate.findById(code).flatMap { lounge -> instrumentLounge(lounge) }

    override fun insert(lounge: Lounge) = delegate.insert(lounge)
}
