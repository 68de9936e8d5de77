/*
 * Turns one carousel data DTO into a CarouselElement, or drops it when it cannot be acted on. An
 * element needs a non-blank redemption URL from the extended data and at least one non-blank
 * display field. The type label goes through CarouselElementTypeDtoMapper, and the caller's
 * carousel heading and source name are copied onto every element.
 */
package app.mapper2

import app.dto.CarouselDataDto
import app.solmerix.CarouselElement
import javax.inject.Inject

class CarouselDataDtoMapper @Inject constructor(
    private val carouselElementTypeDtoMapper: CarouselElementTypeDtoMapper,
) {

    /**
     * True only when heading, subheading, priceLabel and imagePath are all null or blank; a DTO
     * with just an image path, for example, is still kept.
     */
    private fun allFieldsBlank(carouselDataDto: CarouselDataDto) =
        carouselDataDto.heading.isNullOrBlank() &&
                carouselDataDto.subheading.isNullOrBlank() &&
                carouselDataDto.priceLabel.isNullOrBlank() &&
                carouselDataDto.imagePath.isNullOrBlank()

    fun mapCarouselData(
        carouselDataDto: CarouselDataDto,
        heading: String?,
        sourceName: String?
    ): CarouselElement? {
        val redemptionUrl = carouselDataDto.extendedDataDto?.redemptionUrl

        // A missing or blank redemption URL and an all-blank DTO each return null, which
        // CarouselDtoMapper's mapNotNull then drops from the carousel.
        return if (redemptionUrl == null || redemptionUrl.isBlank() || allFieldsBlank(carouselDataDto)) {
            null
        } else {
            CarouselElement(
                favourite = carouselDataDto.favourite ?: false,
                heading = carouselDataDto.heading,
                imageOverlayLabel = carouselDataDto.imageOverlayLabel,
                imagePath = carouselDataDto.imagePath,
                inventoryItemId = carouselDataDto.inventoryItemId,
                locationId = carouselDataDto.locationId,
                subheading = carouselDataDto.subheading,
                price = carouselDataDto.priceLabel,
                redemptionUrl = redemptionUrl,
                redemptionTypeCode = carouselDataDto.extendedDataDto?.redemptionTypeCode,
                type = carouselElementTypeDtoMapper.toCarouselElementType(carouselDataDto.typeLabel),
                categoryName = heading,
                sourceName = sourceName
            )
        }
    }
}
