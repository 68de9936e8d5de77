package app.dto

import s7.c_2

/**
 * carousels can be null as well as empty; every field defaults to null.
 */
data class HomeDataDto(
    @c_2("carousels") val carousels: List<CarouselDto>? = null,
    @c_2("title") val title: TitleDto? = null,
    @c_2("collateral") val collateral: HomeCollateralDto? = null,
    @c_2("extendedData") val extendedData: HomeExtendedDataDto? = null,
)
