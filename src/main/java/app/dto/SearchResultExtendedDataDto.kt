/*
 * Records an external id plus source and sourceName strings for a search result, each null when
 * absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SearchResultExtendedDataDto(
    @SerializedName("externalId")
    val externalId: String? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("sourceName")
    val sourceName: String? = null,
)
