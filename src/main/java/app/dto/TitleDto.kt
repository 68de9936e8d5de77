/*
 * Gson model of a title block; each string field stays null when its JSON key is absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TitleDto(
    @SerializedName("description") val description: String? = null,
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("headingPrefix") val headingPrefix: String? = null,
    @SerializedName("type") val type: String? = null,
)
