package app.bookmark

import app.booking.OfferOutlet
import app.inventory.Bookmark
import app.inventory.Identifiable
import app.inventory.ItemType
import javax.inject.Inject
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import repository.AccessRepository
import repository.BenefitRepository
import repository.LoungeRepository
import repository.VisitRepository

class BookmarkItemsLoader @Inject constructor(
    private val bookmarksDataSource: VisitRepository,
    private val loungesDataSource: LoungeRepository,
    private val outletsDataSource: AccessRepository,
    private val offersDataSource: BenefitRepository
) {
    fun loadBookmarkedItems(): Single<List<Identifiable>> {
        
        // A null result from the repository is treated as having no bookmarks.
        val bookmarks = bookmarksDataSource.findAllUnDeletedBookmarks(null) ?: emptyList<Bookmark>()
        return Observable.fromIterable(bookmarks)
            .flatMapMaybe(this::resolveBookmark)
            .toList()

    }

    private fun resolveBookmark(bookmark: Bookmark): Maybe<out Identifiable> {
        // A bookmark without an itemId, or of a type other than Lounge or Offer, resolves to
        // Maybe.empty().
        val itemId = bookmark.itemId ?: return Maybe.empty()

        return when (bookmark.itemType) {
            ItemType.Lounge -> loadLounge(itemId)
            ItemType.Offer -> loadOffer(itemId)
            else -> Maybe.empty()
        }
    }

    // The first lounge of the first list emitted; none gives Maybe.empty().
    private fun loadLounge(itemId: String): Maybe<out Identifiable> = loungesDataSource.findByCode(itemId)
        .firstElement()
        .flatMap { lounges -> lounges.firstOrNull()?.let { Maybe.just(it) } ?: Maybe.empty() }

    private fun loadOffer(itemId: String): Maybe<OfferOutlet> {
        // toInt throws NumberFormatException for a non-numeric id, so offer bookmarks must store
        // numeric ids.
        val numericId = itemId.toInt()
        // An offer is returned only if it is currently redeemable and an outlet lists its id
        // among its offers (an outlet's own id is another number).
        return offersDataSource.findById(numericId)
            ?.takeIf { it.isCurrentlyRedeemable() }
            ?.let { offer ->
                val outlet = outletsDataSource.findAll().firstOrNull { numericId in it.offerIds.orEmpty() }
                if (outlet != null) {
                    Maybe.just(OfferOutlet(offer, outlet))
                } else null
            } ?: Maybe.empty()
    }

}
