/*
 * Gson model of a legal link; either field stays null when missing.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HomeLegalLinkDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
