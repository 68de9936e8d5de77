/*
 * Turns airports and search-location elements into search-list models. Airport items get a
 * subtitle built from the IATA code, city and country, with blank parts skipped. Location items
 * carry a click listener that records an analytics event and then opens ICASolmeRixActivity for
 * that location.
 */
package app.search.di

import analytics.EventTracker
import app.inventory.Airport
import app.inventory.iconFor
import app.search.HeaderItem.HeaderType
import app.solmerix.SearchLocationElement
import com.rallazo.app.ui.ica.solmerix.ICASolmeRixActivity
import com.rallazo.app.ui.search.HeaderSearchItem
import com.rallazo.app.ui.search.view.CitySearchModel
import com.rallazo.app.ui.search.view.SearchModel
import javax.inject.Inject

class AirportSearchMapper @Inject constructor(
    private val analytics: EventTracker
) {

    fun createAirportItem(airport: Airport): SearchModel {
        return SearchModel(
            HeaderType.AIRPORT,
            airport.locationId,
            airport.displayName,
            buildAirportSubtitle(airport),
            airport.type.iconFor()
        )
    }

    fun createLocationItem(searchLocationElement: SearchLocationElement, header: String): CitySearchModel {
        val model = CitySearchModel(
                HeaderType.PRICELESS_CITY,
                searchLocationElement.locationId,
                searchLocationElement.heading,
                searchLocationElement.subheading,
                searchLocationElement.iconImagePath)
        // The listener captures model and header and runs on every click, tracking the event
        // before the activity starts; a null heading is passed as an empty string.
        model.setClickListener { activity ->
            analytics.track(HeaderSearchItem(header, model.name, model.id))
            activity.startActivity(
                    ICASolmeRixActivity.createIntent(activity,
                            searchLocationElement.locationId,
                            searchLocationElement.heading ?: "",
                            header
                    ))
        }
        return model
    }

    private fun buildAirportSubtitle(airport: Airport): String {
        // joinToString defaults to ", ", so city "Paris" with a blank country gives just "Paris".
        val cityCountry =
                listOf(airport.displayCity, airport.displayCountry)
                        .filter { !it.isNullOrBlank() }
                        .joinToString()
        // E.g. "CDG" with "Paris, France" gives "CDG • Paris, France"; a blank IATA code leaves
        // "Paris, France", and all-blank parts give an empty string.
        return listOf(airport.iataCode, cityCountry)
                .filter { !it.isNullOrBlank() }
                .joinToString(" • ")
    }

    private companion object
}
