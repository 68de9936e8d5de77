package app.inventory

import app.booking.Offer
import app.booking.Outlet

/**
 * Contains a list of [Airport], [Lounge] and [Outlet]
 */
data class LocationData(
        val airports: List<Airport>,
        val terminals: List<Terminal>,
        val lounges: List<Lounge>,
        val outlets: List<Outlet>,
        val offers: List<Offer>
)
