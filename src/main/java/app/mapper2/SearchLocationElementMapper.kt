/*
 * Maps one search result entry into a SearchLocationElement, keyed by its location id.
 */
package app.mapper2

import app.dto.SearchResultDataDto
import app.solmerix.SearchLocationElement
import javax.inject.Inject

class SearchLocationElementMapper @Inject constructor() {

    fun mapSearchLocationElement(dto: SearchResultDataDto): SearchLocationElement? {
        val locationId = dto.locationId
        // Entries with a null or blank locationId are rejected; the remaining fields pass through
        // and may be null.
        return if (locationId == null || locationId.isBlank()) {
            null
        } else {
            return SearchLocationElement(
                locationId = locationId,
                heading = dto.heading,
                iconImagePath = dto.iconImagePath,
                subheading = dto.subheading
            )
        }
    }
}
