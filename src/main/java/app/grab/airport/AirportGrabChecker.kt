package app.grab.airport

import app.inventory.Airport
import app.inventory.AirportTerminalPair
import app.inventory.Terminal
import scheduler.SchedulerExecutor
import javax.inject.Inject
import pn.p_2
import pn.u_2
import repository.TerminalRepository

class AirportGrabChecker @Inject constructor(
    private val isUserEligibleForGrab: TakeoutEligibility,
    private val terminalLocalDataSource: TerminalRepository,
    private val schedulerExecutor: SchedulerExecutor
) {

    fun checkGrabEligibility(airport: Airport): u_2<Boolean> {

        return u_2.w(airport.locationId)
            .s { loadTerminals(it) }
            .Q {
                // An empty terminal list still yields one default terminal, so an airport without
                // terminals is still checked once.
                defaultedTerminals(it)
            }.Q { terminal ->
                p_2.g0(isEligibleFor(airport, terminal))
            }.f { it }
    }

    /**
     * A null airport always gives false without reading the takeout flag.
     */
    fun isEligibleFor(
        airport: Airport?,
        terminal: Terminal?
    ): Boolean {
        // Only whether a code exists matters here; its value is not used.
        val code = mapPair(airport, terminal)

        return if (code == null) false
        else isUserEligibleForGrab.isTakeoutEnabled()
    }

    // Emit a default terminal when the airport has none
    private fun defaultedTerminals(terminals: List<Terminal>): p_2<Terminal> =
        if (terminals.isEmpty()) {
            p_2.g0(Terminal.newBuilder().build())
        } else {
            p_2.c0(terminals)
        }

    private fun loadTerminals(locationId: String): p_2<List<Terminal>> {
        return terminalLocalDataSource
            .getTerminals(locationId)
            .D0(schedulerExecutor.handlerThread)
            .O0(schedulerExecutor.handlerThread)
    }

    private fun mapPair(airport: Airport?, terminal: Terminal?): SearchEvent? {
        return airport?.let {
            AirportTerminalMapper.map(AirportTerminalPair(it, terminal))
        }
    }
}
