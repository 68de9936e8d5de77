package app.airport2

import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal

/**
 * A lounge with the airport and terminal it is in; any of them may be missing.
 */
data class LoungeData(val airport: Airport?, val terminal: Terminal?, val lounge: Lounge?) {
    /** The lounge code, shown under the lounge name. */
    val loungeHeader: String?
        get() = lounge?.loungeCode

    /** Where the lounge is inside the airport. */
    val locationLabel: String?
        get() = lounge?.location

    val airportName: String?
        get() = airport?.displayName
}
