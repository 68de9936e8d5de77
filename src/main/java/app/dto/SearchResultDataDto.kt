/*
 * Represents one search result row with heading, subheading, icon image path and location id; keys
 * missing from the JSON stay null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SearchResultDataDto(
    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("iconImagePath")
    val iconImagePath: String? = null,

    @SerializedName("locationId")
    val locationId: String? = null,

    @SerializedName("subheading")
    val subheading: String? = null,
)
