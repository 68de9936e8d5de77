/*
 * A travel-services analytics option described by item position and service name.
 */
package app.quarovan.analytics

import analytics.ServiceOption

data class CarouselQuaroVanEvent(private val itemPosition: Int?, private val travelServiceName: String?) : ServiceOption(
    ServiceOption.ServiceOptionType.TRAVEL_SERVICES,
) {
    override fun description(): String {
        // Null fields appear literally in the text, e.g. "2 / null".
        return "$itemPosition / $travelServiceName"
    }
}
