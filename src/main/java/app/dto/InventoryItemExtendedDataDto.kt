package app.dto

import s7.c_2

/**
 * Annotation keys contain dots. maxGuests and isGuestAllowed are Strings and need conversion
 * before numeric or boolean use.
 */
data class InventoryItemExtendedDataDto(
    @c_2("code.backoffice")
    val codeBackoffice: String? = null,
    @c_2("redemption.redemptionTypeCode")
    val redemptionTypeCode: String? = null,
    @c_2("redemption.maxGuests")
    val maxGuests: String? = null,
    @c_2("redemption.isGuestAllowed")
    val isGuestAllowed: String? = null,
    @c_2("band")
    val band: String? = null,
)
