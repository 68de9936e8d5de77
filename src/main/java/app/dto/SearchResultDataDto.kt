package app.dto

import s7.c_2

/**
 * All four strings default to null, so an instance with no values is valid.
 */
data class SearchResultDataDto(
    @c_2("heading")
    val heading: String? = null,

    @c_2("iconImagePath")
    val iconImagePath: String? = null,

    @c_2("locationId")
    val locationId: String? = null,

    @c_2("subheading")
    val subheading: String? = null,
)
