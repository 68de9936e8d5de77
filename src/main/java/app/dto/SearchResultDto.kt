/*
 * Groups search result rows, read from the JSON key data, under one heading, with type, logo and
 * source details from extendedData.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SearchResultDto(
    @SerializedName("data")
    val searchResultData: List<SearchResultDataDto>? = null,

    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("locationType")
    val locationType: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("extendedData")
    val extendedData: SearchResultExtendedDataDto? = null,
)
