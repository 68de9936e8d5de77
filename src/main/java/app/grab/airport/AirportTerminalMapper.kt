package app.grab.airport

import app.inventory.AirportTerminalPair

internal object AirportTerminalMapper {

    /**
     * @param airportAndTerminal [AirportTerminalPair] contains both airport and terminal information
     * @return [SearchEvent] will be returned only if airport has iataCode and a grabCode is available
     * for it, if Terminal is available then code from Terminal will be prioritized hence it must
     * have grab code for it to be included otherwise the code from airport will be used
     */
    @JvmStatic
    fun map(airportAndTerminal: AirportTerminalPair): SearchEvent? {

        // Terminal's grabCode wins even when the airport has its own; the airport's code is only a
        // fallback when the terminal is null or lacks one.
        with(airportAndTerminal) {
            val airportCode = airport?.iataCode
            if (airport != null && airportCode != null) {
                val code = terminal?.grabCode ?: airport.grabCode
                if (code != null) return SearchEvent(airportCode, code)
            }
        }
        // Reached when airport or iataCode is missing, or no grabCode is found.
        return null
    }
}
