/*
 * Carries a location's descriptive content as Gson reads it from JSON, nested under the collateral
 * key of LocationDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null, and openingHours
 * stays one plain string.
 */
data class LocationCollateralDto(
    @SerializedName("guides")
    val guides: List<GuideDto>? = null,
    @SerializedName("images")
    val images: List<ImageDto>? = null,
    @SerializedName("facilities")
    val facilities: List<String>? = null,
    @SerializedName("openingHours")
    val openingHours: String? = null,
    @SerializedName("videos")
    val videos: List<VideoDto>? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("marketingCopy")
    val marketingCopy: String? = null,
    @SerializedName("locationInformation")
    val locationInformation: String? = null
)
