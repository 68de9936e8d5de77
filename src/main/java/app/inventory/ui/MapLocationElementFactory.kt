/*
 * Decides how the location section appears. A single map element is used when the map data has an
 * airport with an IATA code and the repository finds that airport eligible. Otherwise the location
 * item provider builds the elements from the same data.
 */
package app.inventory.ui

import android.app.Application
import app.inventory.Airport
import app.inventory.LoungeRepository
import app.list.PageElement
import app.ui.map.MapPageElement
import com.rallazo3.R
import javax.inject.Inject

class MapLocationElementFactory @Inject constructor(
    private val application: Application,
    private val mapAccessibilityProvider: LoungeRepository,
    private val locationTitlePageElementFactory: LocationItemProvider
) : PageElementSource {

    /**
     * The location may be null and is passed through as it is; the description and the map query
     * both come from string resources.
     */
    private fun buildLocationElements(location: String?, airport: Airport?): List<MapPageElement> {
        val description = application.getString(R.string.inventory_details_location)
        val query = application.getString(R.string.lounge_open_airport_maps)
        return listOf(MapPageElement(description, query, location, airport))
    }

    override fun createPageElements(data: PageElementSource.Data): List<PageElement> {
        val airport = data.mapInventoryData?.airport
        val airportCode = airport?.iataCode
        val location = data.mapInventoryData?.location
        // The eligibility check is reached only when airportCode is non-null, which means airport
        // is non-null there as well.
        return when {
            airportCode == null -> locationTitlePageElementFactory.createPageElements(data)
            mapAccessibilityProvider.isEligible(airport) -> buildLocationElements(location, airport)
            else -> locationTitlePageElementFactory.createPageElements(data)
        }
    }
}
