/*
 * One guest price as a currency code and a string value.
 */
package app.solmerix

data class GuestPriceInformation(val currencyCode: String, val value: String)
