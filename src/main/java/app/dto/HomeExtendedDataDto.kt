package app.dto

import s7.c_2

/**
 * Same fields as StartLocationExtendedDataDto, but the two types are not interchangeable.
 */
data class HomeExtendedDataDto(
    @c_2("source") val source: String? = null,
    @c_2("sourceName") val sourceName: String? = null,
)
