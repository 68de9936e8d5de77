/*
 * Holds the favourites list state for the fragment and forwards bookmark toggles. loadPageElements
 * subscribes to the factory's list with defaults and posts a State pairing those elements with a
 * localized header. Both operations register their subscriptions through addDisposable. Errors are
 * only logged, so a failed load leaves the previous state in place.
 */
package com.rallazo.app.ui.favourites.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.bookmark.BookmarkStatusUpdater
import app.carousel3.CarouselHeader
import app.carousel3.CarouselLayoutContainerHeader
import app.carousel3.CarouselPageElement
import app.inventory.Identifiable
import app.list.PageElement
import logging.Logger
import com.rallazo3.R
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class FavouriteListViewModel @Inject constructor(
  private val favouriteListPageElementFactory: FavouriteListPageElementFactory,
  private val application: Application,
  private val changeBookmarkUseCase: BookmarkStatusUpdater
) : BaseViewModel() {

  /**
   * Mutable only inside the view model; the fragment observes the read-only state view of it.
   */
  private val pageElementsState = MutableLiveData<State>()
  val state: LiveData<State> = pageElementsState

  /**
   * Only elements that are also Identifiable can be toggled; any other element is ignored without
   * logging.
   */
  fun toggleBookmark(pageElement: CarouselPageElement) {
    if (pageElement is Identifiable) {
      addDisposable(
        changeBookmarkUseCase.toggleBookmarkSingle(pageElement)
          .subscribeBy(
            onError = BookmarkErrorHandler,
            onSuccess = BookmarkToggleLogger(pageElement)
          )
      )
    }
  }

  /**
   * postValue is used because the factory delivers its result on a handler thread rather than the
   * main thread. Each call adds a new subscription and posts a fresh State.
   */
  fun loadPageElements() {
    addDisposable(
      favouriteListPageElementFactory.getPageElementsWithDefaults()
        .subscribeBy(
          onError = LoadErrorHandler,
          onSuccess = { pageElementList ->
            pageElementsState.postValue(State(
              elements = pageElementList,
              header = CarouselLayoutContainerHeader(
                application.getString(R.string.favourites_list_header),
                null
              )
            ))
          }
        )
    )
  }

  data class State(
    val elements: List<PageElement>,
    val header: CarouselHeader
  )

  /**
   * Logs the error only, leaving the previous state in place.
   */
  private object LoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      Logger.error("Loading favourites page elements error", error)
    }
  }

  private object BookmarkErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      Logger.error("Bookmark error", error)
    }
  }

  /**
   * Receives the toggle result and logs it together with the element.
   */
  private class BookmarkToggleLogger(val pageElement: CarouselPageElement) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
      Logger.info("Toggled $pageElement to $isChecked")
    }
  }
}
