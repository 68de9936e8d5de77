/*
 * Describes a carousel section with heading texts, type and filter strings, and its entries read
 * from the JSON key data.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CarouselDto(
    @SerializedName("data")
    val carouselData: List<CarouselDataDto>? = null,

    @SerializedName("filterData")
    val filterData: String? = null,

    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("headingLabel")
    val headingLabel: String? = null,

    @SerializedName("type")
    val type: String? = null,
)
