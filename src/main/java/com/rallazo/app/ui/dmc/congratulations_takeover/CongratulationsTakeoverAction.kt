/*
 * Analytics event for the congratulations takeover, reporting the takeover screen's name as
 * trackingName and the caller's string as action.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover

import analytics.ScreenName
import com.rallazo.app.ui.dmc.AdmcTypeBase

class CongratulationsTakeoverAction constructor(private val actionName: String) : AdmcTypeBase() {
    override val trackingName: String
        get() = ScreenName.ADMC_CARD_SCAN_CONGRATS_TAKEOVER.screen.name
    override val action: String
        get() = actionName

    companion object {
    }
}
