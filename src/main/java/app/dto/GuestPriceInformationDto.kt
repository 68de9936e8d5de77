/*
 * Holds a price as a currency code and a value string.
 */
package app.dto

data class GuestPriceInformationDto(
    val currencyCode: String? = null,
    val value: String? = null,
)
