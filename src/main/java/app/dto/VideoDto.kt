/*
 * Gson model of video metadata; the nullable Int height and width stay null, not zero, when
 * absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null
)
