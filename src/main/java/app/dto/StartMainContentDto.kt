package app.dto

import s7.c_2

/**
 * logo pairs with "logoPath"; data is either null or a list of locations.
 */
data class StartMainContentDto(
    @c_2("type") val type: String? = null,
    @c_2("heading") val heading: String? = null,
    @c_2("headingLabel") val headingLabel: String? = null,
    @c_2("filterData") val filterData: String? = null,
    @c_2("logoPath") val logo: String? = null,
    @c_2("data") val data: List<StartLocationDataDto>? = null,
)
