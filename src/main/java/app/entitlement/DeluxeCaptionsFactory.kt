/*
 * Produces the two captions for a deluxe subscription card: the last-updated caption followed by
 * one status caption, with the default preset applied through decorateLast.
 */
package app.entitlement

import app.list.PageElement
import app.list.decorateLast
import presets.defaultPreset
import javax.inject.Inject

internal class DeluxeCaptionsFactory @Inject constructor(
    private val entitlementCaptionsPageElements: CaptionPageElements
) {

    internal fun createCaptions(creationTime: Long, remaining: Int, unlimited: Boolean): List<PageElement> {
        val pageElements = listOf(
            entitlementCaptionsPageElements.lastUpdatedCaption(creationTime),
            when {
                // The unlimited flag is checked first, so an unlimited balance of 0 still gets
                // premiumCaption. Only a limited balance of exactly 0 gets guestCaption, for
                // example (remaining 0, unlimited false).
                unlimited -> entitlementCaptionsPageElements.premiumCaption()
                remaining == 0 -> entitlementCaptionsPageElements.guestCaption()
                else -> entitlementCaptionsPageElements.premiumCaption()
            }
        )
        return pageElements.decorateLast(defaultPreset)
    }
}
