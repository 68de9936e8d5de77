package app.dto

import s7.c_2

/**
 * searchResultData may be null or empty; extendedData is nested and nullable too.
 */
data class SearchResultDto(
    @c_2("data")
    val searchResultData: List<SearchResultDataDto>? = null,

    @c_2("heading")
    val heading: String? = null,

    @c_2("locationType")
    val locationType: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("logo")
    val logo: String? = null,

    @c_2("extendedData")
    val extendedData: SearchResultExtendedDataDto? = null,
)
