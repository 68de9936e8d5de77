/*
 * An immutable value for one entitlement carousel card, holding its flags, counts, formatted
 * expiry, guest text and caption elements.
 */
package app.entitlement

import app.list.PageElement

data class EntitlementCarouselItem(
    val isDeluxe: Boolean,
    val isUnlimited: Boolean,
    val remaining: Int,
    val validUntil: String,
    val guestAccessInformation: String,
    val captions: List<PageElement>
)
