package app.dto

import s7.c_2

/**
 * searchData defaults to null, so SearchDto() builds an empty instance.
 */
data class SearchDto(
    @c_2("data")
    val searchData: SearchDataDto? = null,
)
