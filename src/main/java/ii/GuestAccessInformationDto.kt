package ii

import s7.c_2

/**
 * Both nullable; value is kept as text, not parsed into a number.
 */
data class GuestAccessInformationDto(
    @c_2("currencyCode")
    val currencyCode: String?,
    @c_2("value")
    val value: String?,
)
