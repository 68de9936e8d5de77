package app.dto

import s7.c_2

/**
 * All heading fields default to null, so any may be absent.
 */
data class InventoryPriceHeadingDto(
    @c_2("additionalInformation")
    val additionalInformation: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("heading")
    val heading: String? = null,
    @c_2("headingLabel")
    val headingLabel: String? = null,
    @c_2("type")
    val type: String? = null,
)
