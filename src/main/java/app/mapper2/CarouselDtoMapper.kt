/*
 * Maps a carousel DTO into a Carousel, delegating each item to CarouselDataDtoMapper along with
 * the carousel's heading and the caller's source name.
 */
package app.mapper2

import app.dto.CarouselDto
import app.solmerix.Carousel
import javax.inject.Inject

class CarouselDtoMapper @Inject constructor(
    private val carouselDataDtoMapper: CarouselDataDtoMapper
) {
    fun mapCarousel(carouselDto: CarouselDto?, sourceName: String?): Carousel? {
        if (carouselDto == null) {
            return null
        }

        // Items rejected by the element mapper are dropped, and a null item list gives an empty
        // one, so a carousel is still returned when no element survives.
        val carouselElements = carouselDto.carouselData?.mapNotNull {
            carouselDataDtoMapper.mapCarouselData(it, carouselDto.heading, sourceName)
        }.orEmpty()

        return Carousel(
            carouselElements = carouselElements,
            filterData = carouselDto.filterData,
            heading = carouselDto.heading,
            headingLabel = carouselDto.headingLabel,
            carouselType = carouselDto.type
        )
    }
}
