/*
 * Gson model of a main content section whose "data" list holds StartLocationDataDto entries; the
 * JSON "logoPath" fills logo, and filterData is a single string.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StartMainContentDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("headingLabel") val headingLabel: String? = null,
    @SerializedName("filterData") val filterData: String? = null,
    @SerializedName("logoPath") val logo: String? = null,
    @SerializedName("data") val data: List<StartLocationDataDto>? = null,
)
