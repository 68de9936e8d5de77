package app.dto

import s7.c_2

/**
 * Same two fields as HomeExtendedDataDto, yet the types are not interchangeable.
 */
data class StartLocationExtendedDataDto(
    @c_2("source") val source: String? = null,
    @c_2("sourceName") val sourceName: String? = null,
)
