/*
 * Produces an optional price label for a lounge card. A label appears only when a profile exists
 * and may see real-time entitlements, the lounge has an inventoryDeluxeType, that type is one of
 * the two pay-as-you-go variants, and its balance has a formatted amount; every other case returns
 * null.
 */
package app.carousel

import android.app.Application
import android.text.Spanned
import app.inventory.Balance
import app.inventory.Lounge
import app.inventory.LoungeAccess
import app.list.TextPageElement
import app.list.textPageElement
import app.profile4.Profile
import app.ui.extensions.applyAccentStyle
import javax.inject.Inject
import qj.StringRes

class LoungePriceLabelFactory @Inject constructor(private val context: Application) {

    /**
     * Inserts the formatted amount into the priceFormat HTML string resource and applies the
     * accent style to the resulting text.
     */
    private val formatter: (String) -> Spanned = {
        androidx.core.text.HtmlStrings.fromHtml(context, StringRes.priceFormat, it).applyAccentStyle(context)
    }

    fun createPriceElement(model: Lounge, profile: Profile?): TextPageElement? {
        return when {
            // The return null inside the elvis exits createPriceElement itself, not just this
            // branch.
            profile == null || !profile.isEligibleToSeeRealTimeEntitlements -> null
            else -> createTextElement(model.inventoryDeluxeType ?: return null)
        }
    }

    private fun createTextElement(deluxeType: LoungeAccess): TextPageElement? {
        val text: Spanned = when (deluxeType) {
            is LoungeAccess.Entitled.EntitledPayAsYouGo -> formatText(deluxeType.balance)
            is LoungeAccess.Unentitled.UnentitledPayAsYouGo -> formatText(deluxeType.balance)
            else -> null
        } ?: return null

        return textPageElement(context) {
            this.text = text
            margins {
                top(2)
                bottom(2)
            }
        }
    }

    private fun formatText(balance: Balance): Spanned? {
        return balance.formattedAmount?.run(formatter)
    }
}
