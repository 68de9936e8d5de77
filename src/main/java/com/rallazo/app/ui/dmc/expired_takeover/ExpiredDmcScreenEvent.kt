/*
 * Analytics event that pairs the expired DMC screen name with whichever action string it was built
 * with.
 */
package com.rallazo.app.ui.dmc.expired_takeover

import analytics.ScreenName
import com.rallazo.app.ui.dmc.AdmcTypeBase

/**
 * Analytics action on the expired DMC screen
 */
class ExpiredDmcScreenEvent(private val actionName: String) : AdmcTypeBase() {
    override val screenName: String get() = ScreenName.ADMC_EXPIRY.screen.screenName
    override val action: String get() = actionName

    /**
     * The activity sends the dismissed action on back, and the fragment sends the CTA action.
     */
    companion object {
        const val ANALYTICS_ACTION_DISMISSED = "dismissed_screen"
        const val ANALYTICS_ACTION_CLICKED_CTA = "clicked_CTA"
    }
}
