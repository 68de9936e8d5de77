/*
 * Analytics event with a caller-given action label, always tagged with the takeover screen name.
 */
package com.rallazo.app.ui.dmc

import analytics.ScreenName

class ActionLabelEvent(override val actionLabel: String) : AdmcTypeBase() {

    override val screenName: String
        get() = ScreenName.ADMC_TAKEOVER.screen.screenName

    companion object
}
