package app.dto

import s7.c_2

/**
 * The three redemption properties have annotation names that all start with "redemption.".
 */
data class CarouselElementExtendedDataDto(
    @c_2("externalId")
    val externalId: String? = null,

    @c_2("redemption.redemptionTypeCode")
    val redemptionTypeCode: String? = null,

    @c_2("redemption.url")
    val redemptionUrl: String? = null,

    @c_2("redemption.credential")
    val redemptionCredential: String? = null,
)
