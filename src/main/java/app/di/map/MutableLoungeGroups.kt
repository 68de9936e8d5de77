/*
 * Holds the deluxe lounge elements shared across all statuses plus a mutable map of per-status
 * LoungeGroups. Callers take groups out of the map one by one and finally render whatever is left.
 */
package app.di.map

import android.content.Context
import app.carousel.LoungeCarouselPageElement
import app.carousel.createTextPage
import app.carousel.createDefaultTextPage
import app.carousel3.mediumCarouselPage
import app.inventory.ItemStatus
import app.list.PageElement
import app.ui.icon.toIconRes

data class MutableLoungeGroups(
    val context: Context,
    val showBadge: Boolean,
    val deluxePayAsYouGo:List<LoungeCarouselPageElement>,
    val deluxeIncludedInEntitlements:List<LoungeCarouselPageElement>,
    val groups:MutableMap<ItemStatus,LoungeGroup>) {
    /**
     * Produces one medium carousel for each group still in the map whose other bucket is
     * non-empty. Groups with only premium elements produce nothing here.
     */
    fun buildGroupElements() =
        groups.filterValues { it.other.isNotEmpty() }
            .map { (itemStatus, group) -> mediumCarouselPage(itemStatus.toIconRes(), items = group.other) }

    fun deluxeElements(): List<PageElement> {
        return ArrayList<PageElement>().apply {
                if (deluxeIncludedInEntitlements.isNotEmpty()) {
                    add(createTextPage(context, deluxeIncludedInEntitlements, showBadge))
                }
                if (deluxePayAsYouGo.isNotEmpty()) {
                    add(createDefaultTextPage(context, deluxePayAsYouGo, showBadge))
                }
            }
    }

    /**
     * Removing the group means buildGroupElements will not repeat it. A second call with the same
     * key, or a status that has no group, returns an empty list.
     */
    fun takeGroupElements(key:ItemStatus) = groups.remove(key)?.buildElements()?: listOf()
}
