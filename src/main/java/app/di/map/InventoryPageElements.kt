/*
 * Builds the list of page elements for an airport terminal: the location header elements come
 * first, followed by carousels for lounges, offers, diners items and takeaway. Bookmark statuses
 * for lounges and offers are looked up only when the data has a profile; otherwise every status is
 * null. Lounges are sorted into MutableLoungeGroups, offers are grouped into one wide carousel per
 * category, and the diners and takeaway Singles are zipped before arrangeCarousels puts everything
 * in a fixed order. arrangeCarousels removes each status group and offer category as it places it,
 * so anything it does not name lands near the end.
 */
package app.di.map

import app.bookmark.BookmarkStatusChecker
import app.booking.Offer.OfferCategory
import app.booking.OfferOutlet
import app.booking.groupTitleRes
import app.carousel.OfferCarouselFactory
import app.carousel3.wideCarouselPage
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.di.map.PageElementProvider.Data
import app.diners.DinersItemsProvider
import app.inventory.ItemStatus
import app.inventory.Lounge
import app.list.PageElement
import app.list.decorateAllExceptLast
import app.list.decorateLast
import com.rallazo.app.ui.select_terminal.view.AirportPageElementsFactory
import presets.DefaultPresets
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class InventoryPageElements @Inject constructor(private val isBookmarkedUseCase: BookmarkStatusChecker, private val offerElementFactory: OfferCarouselFactory, private val mutableLoungeGroupsFactory: MutableLoungeGroupsFactory,
                                                              private val airportTakeAwayPageElementFactory: PageElementProvider,
                                                              private val locationHeaderPageElementFactory: AirportPageElementsFactory,
                                                              private val dinersTerminalDetailsPageElementFactory: DinersItemsProvider,
                                                              private val appDetails:EnvironmentConfig
) : PageElementProvider {
    /**
     * The header elements are built when the carousel Single emits and are placed before the
     * carousels, so a failure in the carousel Single also drops the header.
     */
    override fun createElements(data: Data): Single<List<PageElement>> {
        return createInventoryCarousels(data).map { inventoryCarousels ->
            listOf(
                locationHeaderElements(data),
                inventoryCarousels
            ).flatten()
        }
    }

    /**
     * The bookmark maps, offer carousels and lounge groups are built eagerly when this is called,
     * and only the diners and takeaway sources are asynchronous. The zip emits once both succeed
     * and fails if either fails. Every arranged element except the last gets the capped preset.
     */
    private fun createInventoryCarousels(data: Data): Single<List<PageElement>> {
        val loungeBookmarks = loungeBookmarkMap(data)
        val offerBookmarks = groupOffersByType(offerBookmarkMap(data))
        val takeAwayElements = airportTakeAwayPageElementFactory.createElements(data)
        val loungeGroups = mutableLoungeGroupsFactory.create(loungeBookmarks, data.profile)
        val dinersItems = dinersTerminalDetailsPageElementFactory.itemsFor(data.terminalDetails.links)
        return Singles.zip(dinersItems, takeAwayElements) { t, u ->
            arrangeCarousels(
                loungeGroups, offerBookmarks, u, t
            ).decorateAllExceptLast(DefaultPresets.cappedPreset)
        }
    }

    /**
     * Diners Club redemption links stay out of the lounge groups.
     * dinersTerminalDetailsPageElementFactory receives the unfiltered links instead.
     */
    private fun loungeBookmarkMap(data: Data): Map<Lounge, Boolean?> =
        data.terminalDetails.links.filterNot { it.isDinersClubRedemption() }
            .run {
                if (data.hasProfile()) isBookmarkedUseCase.mapStatuses(this)
                else map { it to null }.toMap()
            }

    private fun offerBookmarkMap(data: Data): Map<OfferOutlet, Boolean?> =
        data.allOffers.let { offerOutlets ->
            if (data.hasProfile()) isBookmarkedUseCase.mapStatuses(offerOutlets)
            else offerOutlets.map { it to null }.toMap()
        }

    /**
     * Each offer becomes a carousel element carrying its bookmark status. The elements are then
     * grouped by the offer's category, and each category becomes one wide carousel titled from
     * that category. For example, two EAT offers and one SPA offer give two entries: EAT with two
     * items and SPA with one.
     */
    private fun groupOffersByType(offerBookmarks: Map<OfferOutlet, Boolean?>) = offerBookmarks.map { (offerOutlet, isBookmarked) ->
        offerOutlet to offerElementFactory.createCarouselElement(
            offerOutlet,
            isBookmarked
        )
    }.groupBy { it.first.offer.category }
        .map { (category, elements) ->
            category to wideCarouselPage(
                category.groupTitleRes(),
                items = elements.map { it.second })
        }
        .toMap()

    /**
     * Only the last header element is decorated with the default preset.
     */
    private fun locationHeaderElements(data: Data) = locationHeaderPageElementFactory.createPageElements(data.terminalDetails.airport)
        .decorateLast(DefaultPresets.defaultPreset)

    /**
     * The offer map is copied so that the removals below do not touch the caller's map. Each
     * removal or takeGroupElements call consumes its entry, so the later buildGroupElements call
     * and offersMap.values only cover lounge statuses and offer categories that were not placed
     * explicitly, and nothing appears twice.
     */
    private fun arrangeCarousels(
        loungeGroups: MutableLoungeGroups,
        offerGroups:Map<OfferCategory,PageElement>,
        takeaway: List<PageElement>,
        dinersItems:List<PageElement>
    ): List<PageElement> {
        val offersMap = offerGroups.toMutableMap()
        return listOf(
            loungeGroups.deluxeElements(),
            loungeGroups.takeGroupElements(ItemStatus.Hidden),
            listOfNotNull(offersMap.remove(OfferCategory.LOUNGE)),
            loungeGroups.takeGroupElements(ItemStatus.Available),
            listOfNotNull(offersMap.remove(OfferCategory.EAT)),
            listOfNotNull(offersMap.remove(OfferCategory.DINING)),
            loungeGroups.takeGroupElements(ItemStatus.Expired),
            listOfNotNull(offersMap.remove(OfferCategory.REST)),
            listOfNotNull(offersMap.remove(OfferCategory.SPA)),
            loungeGroups.takeGroupElements(ItemStatus.Pending),
            listOfNotNull(offersMap.remove(OfferCategory.UNWIND)),
            loungeGroups.takeGroupElements(ItemStatus.SoldOut),
            listOfNotNull(offersMap.remove(OfferCategory.REFRESH)),
            listOfNotNull(offersMap.remove(OfferCategory.RETAIL)),
            loungeGroups.buildGroupElements(),
            offersMap.values,
        ).run {
            // For the PP brand, diners items go in just before takeaway. Other brands leave diners
            // items out entirely.
            val elements = if (appDetails.brand == Brand.PP) {
                plusElement(dinersItems).plusElement(takeaway)
            } else plusElement(takeaway)
            elements.flatten()
        }
    }
}
