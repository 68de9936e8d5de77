/*
 * Turns a start-location DTO into a homepage carousel item. It returns null when the DTO or its
 * location id is missing, and passes the extended data to the injected LinkMapper.
 */
package app.mapper2

import app.dto.StartLocationDataDto
import app.solmerix.HomepageCarouselItem
import com.rallazo.app.util.StringUtils
import javax.inject.Inject

class StartLocationMapper @Inject constructor(private val startLocationDataExtendedDataDtoMapper: LinkMapper) {
    fun map(startLocationData: StartLocationDataDto?): HomepageCarouselItem? {
        if (startLocationData == null) {
            return null
        }
        // The null check runs first, so StringUtils.isBlank only sees a non-null id. Either check
        // failing drops the item.
        if (startLocationData.locationId == null || StringUtils.isBlank(startLocationData.locationId)) {
            return null
        }

        return HomepageCarouselItem(
            startLocationData.type,
            startLocationData.locationId,
            startLocationData.locationType,
            startLocationData.image,
            startLocationData.heading,
            startLocationData.subheading,
            startLocationDataExtendedDataDtoMapper.map(startLocationData.extendedData),
        )
    }
}
