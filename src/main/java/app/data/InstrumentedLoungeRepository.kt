package app.data

import app.inventory.Airport
import app.inventory.Lounge
import pn.j_2
import pn.n_2
import pn.p_2
import pn.y_2
import repository.LoungeRepository

/**
 * Reads pass through the instrumentation before reaching callers; writes and clear go straight to
 * the delegate, so storage keeps exactly what callers pass.
 */
class InstrumentedLoungeRepository(
    private val delegate: LoungeRepository,
    private val loungeInstrumentation: LoungeQuery
) : LoungeRepository {

    /**
     * A single lounge is wrapped in a one-element list so it gets the same instrumentation as list
     * queries.
     */
    private fun instrumentLounge(lounge: Lounge): n_2<Lounge> {
        return loungeInstrumentation.instrument(listOf(lounge))
            .r { modifiedLounges -> wrapModifiedLounges(modifiedLounges) }
    }

    // Emits the first instrumented lounge, or completes empty when none came back
    private fun wrapModifiedLounges(modifiedLounges: List<Lounge>): n_2<Lounge> {
        return if (modifiedLounges.isEmpty()) {
            j_2.k()
        } else {
            j_2.t(modifiedLounges.first())
        }
    }

    private fun instrumentAll(lounges: List<Lounge>): y_2<List<Lounge>> {
        return loungeInstrumentation.instrument(lounges)
    }

    private fun instrumentResults(results: p_2<List<Lounge>>): p_2<List<Lounge>> =
        results.Y { lounges -> instrumentAll(lounges) }

    override fun findByAirportId(vararg airportId: String) =
        instrumentResults(delegate.findByAirportId(*airportId))

    override fun clear() = delegate.clear()

    override fun insertAll(lounges: List<Lounge>) = delegate.insertAll(lounges)

    override fun findByTerminalId(terminalId: String): p_2<List<Lounge>> =
        instrumentResults(delegate.findByTerminalId(terminalId))

    override fun findByAirports(airports: List<Airport>) =
        instrumentResults(delegate.findByAirports(airports))

    /**
     * Only the lounge from the delegate's lookup is instrumented; an empty instrumented result
     * yields no lounge.
     */
    override fun findByCode(code: String): j_2<Lounge> =
        delegate.findByCode(code).n { lounge -> instrumentLounge(lounge) }

    override fun insert(lounge: Lounge) = delegate.insert(lounge)
}
