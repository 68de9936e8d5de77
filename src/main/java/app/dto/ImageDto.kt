/*
 * Gson model of image metadata; every field is nullable and stays null when its JSON key is
 * absent, including the integer dimensions.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: Int? = null,
)
