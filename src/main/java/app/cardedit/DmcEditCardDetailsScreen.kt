/*
 * Analytics type whose action is given by the caller and whose label is always the
 * ADMC_EDIT_CARD_DETAILS screen name.
 */
package app.cardedit

import analytics.ScreenName
import com.rallazo.app.ui.dmc.AdmcTypeBase

internal class DmcEditCardDetailsScreen(
    override val action: String
) : AdmcTypeBase() {

    override val label: String
        get() = ScreenName.ADMC_EDIT_CARD_DETAILS.screen.name

    companion object
}
