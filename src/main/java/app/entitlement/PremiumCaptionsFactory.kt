/*
 * Produces the two captions for a premium allocation card: the last-updated caption followed by
 * one status caption, with the default preset applied through decorateLast.
 */
package app.entitlement

import app.list.PageElement
import app.list.decorateLast
import presets.defaultPreset
import javax.inject.Inject

internal class PremiumCaptionsFactory @Inject constructor(
    private val entitlementCaptionsPageElements: CaptionPageElements
) {

    internal fun createCaptions(time: Long, remaining: Int, sharedRemaining: Int): List<PageElement> {
        return listOf(
            entitlementCaptionsPageElements.lastUpdatedCaption(time),
            when {
                // A member remaining of 0 wins over the shared check. So (0, 0) gives
                // guestCaption, (5, 0) gives sharedCaption, and (5, 2) gives premiumCaption.
                remaining == 0 -> entitlementCaptionsPageElements.guestCaption()
                sharedRemaining == 0 -> entitlementCaptionsPageElements.sharedCaption()
                else -> entitlementCaptionsPageElements.premiumCaption()
            }
        ).decorateLast(defaultPreset)
    }
}
