/*
 * Analytics event for a shown localised image, carrying the city name under the localisation
 * category.
 */
package app.homepage2

import analytics.EventName
import app.inventory.City
import app.prompt.AnalyticsEvent

data class LocationInfoEvent(
    private val city: City
) : AnalyticsEvent() {
    override fun getName() = "localised_image_displayed"

    override fun getCityName() = city.name

    override val category get() = EventName.LOCALISATION.label
}
