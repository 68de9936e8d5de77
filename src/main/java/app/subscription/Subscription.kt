/*
 * Holds one subscription's fields; only the payment-card access status is required, and both lists
 * default to empty.
 */
package app.subscription

import java.util.Date

data class Subscription(
    val id: String?=null,
    val productId: Long?=null,
    val accessOnPaymentCardStatus: AccessOnPaymentCardStatus,
    val consumerId: String?=null,
    val creationDate: Date?=null,
    val expiryDate: Date?=null,
    val entitlementBalances: List<EntitlementBalance> = listOf(),
    val guestAccessInformation: List<GuestAccessInformation> = listOf()
)
