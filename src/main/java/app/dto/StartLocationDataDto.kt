/*
 * Gson model of one location entry in StartMainContentDto's "data" list; some properties differ
 * from their JSON keys, such as "imagePath" filling image.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The key "subheadinglabel" is all lower case, unlike the property, and Gson matches it exactly.
 */
data class StartLocationDataDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("locationId") val locationId: String? = null,
    @SerializedName("locationType") val locationType: String? = null,
    @SerializedName("imagePath") val image: String? = null,
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("subheading") val subheading: String? = null,
    @SerializedName("subheadinglabel") val subheadingLabel: String? = null,
    @SerializedName("extendedData") val extendedData: StartLocationExtendedDataDto? = null,
)
