/*
 * Converts one homepage section DTO into a HomepageElement whose carousel holds the section's
 * mapped data items.
 */
package app.mapper2

import app.dto.StartMainContentDto
import app.solmerix.HomepageElement
import javax.inject.Inject

class StartMainContentDtoMapper @Inject constructor(
    private val startMainContentDtoDataMapper: StartLocationMapper
) {
    /**
     * A section is invalid when its type is null or blank, or when its data is null or empty.
     */
    private fun isInvalidMainContent(mainContentDto: StartMainContentDto): Boolean {
        return mainContentDto.type.isNullOrBlank() ||
                mainContentDto.data.isNullOrEmpty()
    }

    fun mapMainContent(mainContentDto: StartMainContentDto): HomepageElement? {
        if (isInvalidMainContent(mainContentDto)) return null

        val mappedData = mainContentDto.data?.mapNotNull {
            startMainContentDtoDataMapper.map(it)
        }

        // Also returns null when the injected mapper rejected every data item, so no element ends
        // up with an empty carousel.
        if (mappedData.isNullOrEmpty()) return null

        // The type is already known to be non-blank here; reading it again gives the constructor a
        // non-null value.
        val type = mainContentDto.type ?: return null

        return HomepageElement(
            headingLabel = mainContentDto.headingLabel,
            type = type,
            logo = mainContentDto.logo,
            heading = mainContentDto.heading,
            carousel = mappedData,
        )
    }
}
