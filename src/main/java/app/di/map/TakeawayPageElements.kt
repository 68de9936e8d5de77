/*
 * Supplies a single takeaway list item when the terminal is eligible for Grab, and an empty list
 * otherwise.
 */
package app.di.map

import android.app.Application
import app.di.map.PageElementProvider.Data
import app.grab.airport.AirportGrabChecker
import app.list.ListItem
import app.list.PageElement
import com.rallazo3.R
import io.reactivex.Single
import javax.inject.Inject

class TakeawayPageElements @Inject constructor(private val application: Application, private val isAirportEligibleForGrab: AirportGrabChecker) : PageElementProvider {
    override fun createElements(data: Data): Single<List<PageElement>> {
        // Eligibility is checked when createElements is called. The strings for the item are only
        // resolved once the Single is subscribed.
        return if (isAirportEligibleForGrab.isEligibleFor(data.terminalDetails.airport, data.terminalDetails.terminal)) Single.fromCallable {
            listOf(ListItem(application.getString(R.string.terminal_services_airport_takeout_title), application.getString(R.string.terminal_services_airport_takeout_subtitle), R.drawable.airport_takeout_cups_card))
        } else Single.just(listOf())
    }
}
