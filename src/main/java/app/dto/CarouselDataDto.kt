package app.dto

import s7.c_2

/**
 * All ten properties default to null, so favourite can be true, false or null; null is distinct
 * from false.
 */
data class CarouselDataDto(
    @c_2("favourite")
    val favourite: Boolean? = null,

    @c_2("heading")
    val heading: String? = null,

    @c_2("imageOverlayLabel")
    val imageOverlayLabel: String? = null,

    @c_2("imagePath")
    val imagePath: String? = null,

    @c_2("inventoryItemId")
    val inventoryItemId: String? = null,

    @c_2("locationId")
    val locationId: String? = null,

    @c_2("subheading")
    val subheading: String? = null,

    @c_2("typeLabel")
    val typeLabel: String? = null,

    @c_2("priceLabel")
    val priceLabel: String? = null,

    @c_2("extendedData")
    val extendedDataDto: CarouselElementExtendedDataDto? = null,
)
