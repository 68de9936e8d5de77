/*
 * Collects the lounge carousel elements for a single ItemStatus in three mutable buckets, which
 * MutableLoungeGroupsFactory fills. buildElements then turns these buckets into at most three page
 * elements.
 */
package app.di.map

import android.content.Context
import app.carousel.LoungeCarouselPageElement
import app.carousel.createSubtitleTextPage
import app.carousel.createStyledTextPage
import app.carousel3.mediumCarouselPage
import app.inventory.ItemStatus
import app.list.PageElement
import app.ui.icon.toIconRes

data class LoungeGroup(
    val inventoryType: ItemStatus,
    val context: Context,
    val showBadge:Boolean,
    val premiumPayAsYouGo:MutableList<LoungeCarouselPageElement>  = mutableListOf(),
    val premiumIncludedInEntitlements:MutableList<LoungeCarouselPageElement>  = mutableListOf(),
    val other:MutableList<LoungeCarouselPageElement> = mutableListOf()
){
    /**
     * The output order is included-in-entitlements, then pay-as-you-go, then other. An empty
     * bucket adds nothing, so a group with all three buckets empty yields an empty list.
     */
    fun buildElements(): List<PageElement> {
        return ArrayList<PageElement>().apply {
            if (premiumIncludedInEntitlements.isNotEmpty()) {
                add(createSubtitleTextPage(context, inventoryType.toIconRes(), premiumIncludedInEntitlements, showBadge))
            }
            if (premiumPayAsYouGo.isNotEmpty()) {
                add(createStyledTextPage(context, inventoryType.toIconRes(), premiumPayAsYouGo, showBadge))
            }
            if(other.isNotEmpty()){
                add(mediumCarouselPage(inventoryType.toIconRes(), items = other))
            }
        }
    }
}
