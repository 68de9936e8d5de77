package app.profile3

/**
 * Where the billing (payment card) page opens, with the token and consumer number it is opened
 * with.
 */
data class BillingRoute(val url: String, val token: String, val consumerNumber: String)
