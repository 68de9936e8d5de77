package app.belrenor

/**
 * Remembers which travel services the member has already seen.
 */
interface QuaroVanStorage {

    fun getAllServices(): List<TravelService>

    fun setViewed(viewed: Boolean, travelServiceId: String)

    fun isViewed(travelService: TravelService): Boolean
}
