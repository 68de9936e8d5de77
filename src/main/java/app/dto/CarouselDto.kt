package app.dto

import s7.c_2

/**
 * carouselData can be null or an empty list; filterData stays a raw String.
 */
data class CarouselDto(
    @c_2("data")
    val carouselData: List<CarouselDataDto>? = null,

    @c_2("filterData")
    val filterData: String? = null,

    @c_2("heading")
    val heading: String? = null,

    @c_2("headingLabel")
    val headingLabel: String? = null,

    @c_2("type")
    val type: String? = null,
)
