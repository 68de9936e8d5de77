/*
 * Holds one carousel entry parsed from JSON by Gson, with each property bound to its key through
 * SerializedName and an optional nested extendedData object.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON stay null, and a null favourite is
 * distinct from false.
 */
data class CarouselDataDto(
    @SerializedName("favourite")
    val favourite: Boolean? = null,

    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("imageOverlayLabel")
    val imageOverlayLabel: String? = null,

    @SerializedName("imagePath")
    val imagePath: String? = null,

    @SerializedName("inventoryItemId")
    val inventoryItemId: String? = null,

    @SerializedName("locationId")
    val locationId: String? = null,

    @SerializedName("subheading")
    val subheading: String? = null,

    @SerializedName("typeLabel")
    val typeLabel: String? = null,

    @SerializedName("priceLabel")
    val priceLabel: String? = null,

    @SerializedName("extendedData")
    val extendedDataDto: CarouselElementExtendedDataDto? = null,
)
