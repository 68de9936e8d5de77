package app.bookmark

import app.booking.OfferOutlet
import app.inventory.Bookmark
import app.inventory.Identifiable
import app.inventory.ItemType
import javax.inject.Inject
import pn.j_2
import pn.p_2
import pn.u_2
import repository.AccessRepository
import repository.BenefitRepository
import repository.LoungeRepository
import repository.VisitRepository

internal class BookmarkItemsLoader @Inject constructor(
    private val bookmarksDataSource: VisitRepository,
    private val loungesDataSource: LoungeRepository,
    private val outletsDataSource: AccessRepository,
    private val offersDataSource: BenefitRepository
) {
    fun loadBookmarkedItems(): u_2<List<Identifiable>> {
        
        // A null result from the repository is treated as having no bookmarks.
        val bookmarks = bookmarksDataSource.findAllUnDeletedBookmarks() ?: emptyList<Bookmark>()
        return p_2.c0(bookmarks)
            .W(this::resolveBookmark)
            .M0()

    }

    private fun resolveBookmark(bookmark: Bookmark): j_2<out Identifiable> {
        // A bookmark without an itemId, or of a type other than Lounge or Offer, resolves to
        // j_2.k().
        val itemId = bookmark.itemId ?: return j_2.k()

        return when (bookmark.itemType) {
            ItemType.Lounge -> loadLounge(itemId)
            ItemType.Offer -> loadOffer(itemId)
            else -> j_2.k()
        }
    }

    private fun loadLounge(itemId: String) = loungesDataSource.findByCode(itemId)

    private fun loadOffer(itemId: String): j_2<OfferOutlet> {
        // toInt throws NumberFormatException for a non-numeric id, so offer bookmarks must store
        // numeric ids.
        val numericId = itemId.toInt()
        // An offer is returned only if it is currently redeemable and an outlet exists under the
        // same numeric id.
        return offersDataSource.findById(numericId)
            ?.takeIf { it.isCurrentlyRedeemable() }
            ?.let { offer ->
                val outlet = outletsDataSource.getById(numericId)
                if (outlet != null) {
                    j_2.t(OfferOutlet(offer, outlet))
                } else null
            } ?: j_2.k()
    }

}
