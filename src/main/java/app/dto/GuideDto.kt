/*
 * Pairs a label with a URL; either is null when absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GuideDto(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("url")
    val url: String? = null,
)
