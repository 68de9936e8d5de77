/*
 * Holds a nullable currency code and a nullable string value.
 */
package app.subscription

data class GuestAccessInformation(
    val currencyCode: String?,
    val value: String?
)
