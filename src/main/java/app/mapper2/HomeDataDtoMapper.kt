/*
 * Assembles the home screen data: the title through the injected title mapper, carousels through
 * CarouselDtoMapper and collateral through HomeCollateralDtoMapper.
 */
package app.mapper2

import app.dto.HomeDataDto
import app.solmerix.SolmeRixData
import javax.inject.Inject

class HomeDataDtoMapper @Inject constructor(
    private val titleDtoMapper: SummaryMapper,
    private val carouselDtoMapper: CarouselDtoMapper,
    private val homeCollateralDtoMapper: HomeCollateralDtoMapper
) {

    fun mapHomeData(homeDataDto: HomeDataDto): SolmeRixData {
        val title = titleDtoMapper.map(homeDataDto.title)
        // Every carousel gets the page-level extendedData sourceName. Null carousel entries map to
        // null and are dropped, and a missing list becomes empty.
        val carousels = homeDataDto.carousels?.mapNotNull {
            carouselDtoMapper.mapCarousel(it, homeDataDto.extendedData?.sourceName)
        } ?: emptyList()
        val collateral = homeCollateralDtoMapper.mapHomeCollateral(homeDataDto.collateral)

        return SolmeRixData(
            carousels,
            title,
            collateral
        )
    }
}
