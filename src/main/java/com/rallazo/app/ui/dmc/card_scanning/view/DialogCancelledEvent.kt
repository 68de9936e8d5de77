package com.rallazo.app.ui.dmc.card_scanning.view

import analytics.ScreenName
import com.rallazo.app.ui.dmc.AdmcTypeBase

/**
 * The cancel dialog of the card details screen was closed without choosing either button.
 */
object DialogCancelledEvent : AdmcTypeBase() {

    override val action: String
        get() = "dismissed_dialog"

    override val label: String
        get() = ScreenName.ADMC_EDIT_CARD_DETAILS_CANCEL_DIALOG.screen.name
}
