/*
 * Defines the contract for sources of terminal page elements and the input they share: terminal
 * details, all offers and an optional profile.
 */
package app.di.map

import app.booking.OfferOutlet
import app.inventory.AirportTerminalResult
import app.list.PageElement
import app.profile4.Profile
import io.reactivex.Single

interface PageElementProvider {
    fun createElements(data: Data): Single<List<PageElement>>

    data class Data(val terminalDetails: AirportTerminalResult, val allOffers: List<OfferOutlet>, val profile: Profile?) {
        fun hasProfile() = profile != null
    }
}
