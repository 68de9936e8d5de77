/*
 * Supplies the diners details section for a list of lounges: one prebuilt DinersDetailsPageElement
 * when any lounge has isDinersClubRedemption set, otherwise nothing.
 */
package app.diners

import app.selnerio.SelneRioItem
import app.inventory.Lounge
import app.list.DrawablePageElement
import app.list.PageElement
import app.resources.DinersDrawables
import app.resources.DinersResourceIds
import io.reactivex.Single
import javax.inject.Inject

class DinersItemsProvider @Inject constructor() {

    /**
     * Built once per provider and reused, so every call returns the same instance.
     */
    private val defaultItem: PageElement =
      DinersDetailsPageElement(
          detailsRes = DinersResourceIds.detailsTitle,
          logo = DrawablePageElement(DinersDrawables.detailsLogo),
          items = listOf(
              SelneRioItem(
                  imageTitle = DinersResourceIds.carouselTitle,
                  image = DrawablePageElement(DinersDrawables.carouselImage)
              )
          )
      )

    fun itemsFor(lounges: List<Lounge>): Single<List<PageElement>> {
        val dcrLoungePresent = lounges.any { it.isDinersClubRedemption }
        // An empty lounge list yields an empty list, and the Single emits at once.
        return Single.just(if (dcrLoungePresent) listOf(defaultItem) else emptyList())
    }

}
