package app.dto

import s7.c_2

/**
 * externalId also appears on CarouselElementExtendedDataDto; here it sits beside source and
 * sourceName.
 */
data class SearchResultExtendedDataDto(
    @c_2("externalId")
    val externalId: String? = null,

    @c_2("source")
    val source: String? = null,

    @c_2("sourceName")
    val sourceName: String? = null,
)
