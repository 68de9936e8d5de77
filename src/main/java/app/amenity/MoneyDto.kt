package app.amenity

import s7.c_2

/**
 * Every field defaults to null, so callers must handle a missing amount or currency.
 */
data class MoneyDto(
    @c_2("currencyCode")
    val currencyCode: String? = null,
    @c_2("provider")
    val provider: String? = null,
    @c_2("amount")
    val amount: Double? = null,
    @c_2("isUnlimited")
    val isUnlimited: Boolean? = null
)
