/*
 * Chooses the text and colour of a lounge's carousel type label. createPageElement branches on
 * whether the lounge carries a deluxe access value. Without one, the text depends only on whether
 * the lounge is hidden, and the colour is always neutral. With one, any entitled access gets its
 * own text and the colour follows the access variant. Both paths build the element through
 * carouselTypeLabel with the injected Application as context.
 */
package app.carousel

import android.app.Application
import app.carousel3.carouselTypeLabel
import app.inventory.ItemStatus
import app.inventory.Lounge
import app.inventory.LoungeAccess
import app.list.TextPageElement
import app.resources.ColorIds
import app.resources.StringRes
import javax.inject.Inject

class CarouselPageFactory @Inject constructor(private val context: Application) {

    fun createPageElement(model: Lounge): TextPageElement {
        val deluxeType = model.inventoryDeluxeType
        // A null deluxe type means no access variant to colour by, so the neutral default path is
        // used.
        return if (deluxeType == null) {
            createDefaultTextElement(model)
        } else {
            createDeluxeTextElement(deluxeType, model)
        }
    }

    private fun createDeluxeTextElement(deluxeType: LoungeAccess, model: Lounge): TextPageElement {
        // The `is Entitled` check matches both entitled subtypes, so they share one text.
        // Unentitled access falls back to the same hidden-or-default choice as
        // createDefaultTextElement.
        val textRes = when (deluxeType) {
            is LoungeAccess.Entitled -> StringRes.loungeEntitledLabel
            else -> when (model.type) {
                ItemStatus.Hidden -> StringRes.hiddenLabel
                else -> StringRes.defaultTypeLabel
            }
        }
        val textColor = getColorResIdForDeluxeVariantType(deluxeType)
        return carouselTypeLabel(context) {
            setTextRes(textRes)
            setTextColor(textColor)
        }
    }

    private fun getColorResIdForDeluxeVariantType(deluxeVariantType: LoungeAccess): Int {
        // As an expression without `else`, this `when` must be exhaustive, so these four branches
        // cover every LoungeAccess subtype. Pay-as-you-go gets the same colour whether or not it
        // is entitled, and UnentitledIncluded matches the neutral default path.
        return when (deluxeVariantType) {
            is LoungeAccess.Entitled.EntitledIncluded -> ColorIds.entitledIncluded
            is LoungeAccess.Entitled.EntitledPayAsYouGo -> ColorIds.payAsYouGo
            is LoungeAccess.Unentitled.UnentitledIncluded -> ColorIds.neutralLabel
            is LoungeAccess.Unentitled.UnentitledPayAsYouGo -> ColorIds.payAsYouGo
        }
    }

    private fun createDefaultTextElement(model: Lounge): TextPageElement {
        // Uses the same hidden-versus-default rule as the unentitled deluxe path, so only the
        // colour can differ between them.
        val textRes = if (model.type == ItemStatus.Hidden) StringRes.hiddenLabel else StringRes.defaultTypeLabel
        return carouselTypeLabel(context) {
            setTextRes(textRes)
            setTextColor(ColorIds.neutralLabel)
        }
    }
}
