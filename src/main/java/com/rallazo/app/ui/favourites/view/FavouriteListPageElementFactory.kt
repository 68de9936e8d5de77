/*
 * Builds the page elements for the favourites list. It reads the user profile, then the bookmarked
 * items, and maps each bookmarked lounge or offer outlet to a carousel element marked as
 * bookmarked. Any failure in that chain yields a list holding only the favourites header. Callers
 * choose between the raw list and a variant in which an empty result is replaced by that header.
 */
package com.rallazo.app.ui.favourites.view

import app.airport.AirportRepository
import viewmodel.BaseViewModel
import app.booking.OfferOutlet
import app.bookmark.BookmarkItemsLoader
import app.carousel.LoungeCarouselPageElementFactory
import app.carousel.OfferCarouselFactory
import app.inventory.Identifiable
import app.inventory.Lounge
import app.list.PageElement
import app.profile4.Profile
import scheduler.SchedulerExecutor
import app.usecase.UserProfileProvider
import io.reactivex.Single
import javax.inject.Inject

class FavouriteListPageElementFactory @Inject constructor(
  private val fetchProfileUseCase: UserProfileProvider,
  private val fetchBookmarksUseCase: BookmarkItemsLoader,
  private val fetchAirportUseCase: AirportRepository,
  private val offerPageElementFactory: OfferCarouselFactory,
  private val loungePageElementFactory: LoungeCarouselPageElementFactory,
  private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

  /**
   * The bookmark load starts only after the profile emits. A profile error therefore also skips
   * the bookmark load.
   */
  private fun buildPageElements(): Single<List<PageElement>> {
    return fetchProfileUseCase.observeOptionalProfile()
      .flatMap { optionalProfile ->
        fetchBookmarksUseCase.loadBookmarkedItems()
          .map { bookmarks ->
            createPageElements(optionalProfile.get(), bookmarks)
          }
      }
      .onErrorReturn {
        listOf(FavouritesHeaderFactory.createHeader())
      }
      .subscribeOn(schedulerExecutor.handlerThread)
      .observeOn(schedulerExecutor.handlerThread)
  }

  /**
   * For example, when the user has no bookmarks, the empty list becomes a single header element,
   * while getPageElements would emit an empty list.
   */
  fun getPageElementsWithDefaults(): Single<List<PageElement>> =
    buildPageElements()
      .map {
        extendWithDefaultElement(it)
      }

  fun getPageElements(): Single<List<PageElement>> = buildPageElements()

  private fun extendWithDefaultElement(list: List<PageElement>): List<PageElement> {
    return when {
      list.isEmpty() -> listOf(FavouritesHeaderFactory.createHeader())
      else -> list
    }
  }

  /**
   * Bookmarks that are neither a Lounge nor an OfferOutlet are dropped, so the result can be
   * shorter than the bookmark list.
   */
  private fun createPageElements(
    profile: Profile?,
    bookmarks: List<Identifiable>
  ): List<PageElement> = bookmarks.mapNotNull { item ->
    when (item) {
      is Lounge -> {
        // The airport is looked up once per bookmarked item, synchronously, on the handler thread
        // the chain runs on.
        val airport = fetchAirportUseCase.getAirportById(item.portLocationId)

        loungePageElementFactory.createLoungePageWithOffer(
          model = item,
          airport = airport,
          isBookmarked = true,
          profile = profile
        )
      }
      is OfferOutlet -> {
        val airport = fetchAirportUseCase.getAirportById(item.outlet.portLocationId)

        offerPageElementFactory.createCarouselElementWithType(
          offerOutlet = item,
          type = airport,
          isBookmarked = true
        )
      }
      else -> {
        null
      }
    }
  }
}
