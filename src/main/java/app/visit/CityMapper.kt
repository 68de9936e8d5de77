/*
 * Builds a City from a LocationDto, using the first collateral image link as the image URL and the
 * collateral value as the display name; either one becomes an empty string when missing.
 */
package app.visit

import app.amenity.LocationDto
import app.inventory.City

internal object CityMapper {
    @JvmStatic
    fun mapCity(cityData: LocationDto): City {
        val id = cityData.id
        val name = cityData.name
        val collateral = cityData.collateral
        var imageUrl: String = collateral?.images?.firstOrNull()?.link ?: ""
        val displayName = collateral?.value ?: ""

        return City(
            name = name,
            imageUrl = imageUrl,
            displayName = displayName,
            locationId = id
        )
    }
}
