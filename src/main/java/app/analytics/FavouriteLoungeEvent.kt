/*
 * Builds the analytics event for favouriting or unfavouriting a lounge. The action comes from the
 * flag passed at construction. The label joins a word derived from the item status with the lounge
 * name, code and reference, separated by slashes.
 */
package app.analytics

import analytics.EventName
import app.inventory.ItemStatus
import app.prompt.AnalyticsEvent

class FavouriteLoungeEvent(
    private val loungeName: String?,
    private val loungeCode: String?,
    private val reference: String?,
    isFavourite: Boolean,
    private val loungeType: ItemStatus?
) : AnalyticsEvent() {
    private val favouriteAction: String = if (isFavourite) "favourite" else "unfavourite"

    private fun describeLoungeType(itemStatus: ItemStatus?): String? {
        if (itemStatus == null) {
            return null
        }
        // Each ItemStatus subtype maps to one fixed word. A null status returns null before this
        // point, and the label then prints it as "null".
        return when (itemStatus) {
            is ItemStatus.Available -> "eat"
            is ItemStatus.SoldOut -> "refresh"
            is ItemStatus.Expired -> "rest"
            is ItemStatus.Pending -> "unwind"
            is ItemStatus.Hidden -> "lounge"
            is ItemStatus.UnknownStatus -> "unknown"
        }
    }

    override fun eventAction(): String = favouriteAction

    override fun eventLabel(): String {
        // Any null part is interpolated as the text "null". For example, a null reference ends the
        // label with "/ null".
        return "${describeLoungeType(loungeType)} / $loungeName / $loungeCode / $reference"
    }

    override fun eventCategory(): String = EventName.FAVOURITE_DETAILS.label

}
