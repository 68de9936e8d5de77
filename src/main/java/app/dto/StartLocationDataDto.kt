package app.dto

import s7.c_2

/**
 * All fields default to null; image pairs with "imagePath" and subheadingLabel with all-lowercase
 * "subheadinglabel".
 */
data class StartLocationDataDto(
    @c_2("type") val type: String? = null,
    @c_2("locationId") val locationId: String? = null,
    @c_2("locationType") val locationType: String? = null,
    @c_2("imagePath") val image: String? = null,
    @c_2("heading") val heading: String? = null,
    @c_2("subheading") val subheading: String? = null,
    @c_2("subheadinglabel") val subheadingLabel: String? = null,
    @c_2("extendedData") val extendedData: StartLocationExtendedDataDto? = null,
)
