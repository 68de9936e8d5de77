/*
 * Backs the visit history list screen. loadPageElements publishes a State holding the list
 * elements and a header titled from a string resource: first a placeholder, then whatever the page
 * element factory delivers. changeBookmark toggles the bookmark of one item. Both methods hand
 * their Rx subscriptions to addDisposable, and failures are only logged, never put into State.
 */
package com.rallazo.feature.visithistory.ui.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bookmark.BookmarkStatusUpdater
import app.carousel3.CarouselHeader
import app.carousel3.CarouselLayoutContainerHeader
import app.inventory.Identifiable
import javax.inject.Inject
import app.list.PageElement
import logging.Logger
import resids.Strings
import io.reactivex.rxkotlin.subscribeBy
import viewmodel.BaseViewModel
import visithistory.VisitHistoryListPageElementFactory
import visithistory.placeholderPageElement

class VisitHistoryListViewModel @Inject constructor(
    private val visitHistoryListPageElementFactory: VisitHistoryListPageElementFactory,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private var application: Application
) : BaseViewModel() {

    /**
     * Only loadPageElements writes this; the read-only state property is what observers get.
     */
    private val stateLiveData = MutableLiveData<State>()
    val state: LiveData<State>
        get() = stateLiveData

    data class State(val elements: List<PageElement>, val header: CarouselHeader)

    fun loadPageElements() {
        // Show a single placeholder element until the real page elements arrive.
        stateLiveData.setValue(
            State(
                listOf(placeholderPageElement()),
                CarouselLayoutContainerHeader(application.getString(Strings.visitHistoryHeader), null)
            )
        )
        /**
         * The placeholder goes out with setValue, so this method must be called on the main
         * thread. The loaded result uses postValue because the Single may deliver it on another
         * thread. On error only a log line is written, so the placeholder State stays on screen.
         */
        addDisposable(
            visitHistoryListPageElementFactory.pageElements().subscribeBy(
                LoadErrorHandler,
                { pageElements ->
                    stateLiveData.postValue(
                        State(
                            pageElements,
                            CarouselLayoutContainerHeader(application.getString(Strings.visitHistoryHeader), null)
                        )
                    )
                }
            )
        )
    }

    /**
     * The Boolean the toggle emits and any error are only logged; State is not touched here.
     */
    fun changeBookmark(bookmarkItem: Identifiable) {
        addDisposable(
            changeBookmarkUseCase.toggleBookmarkSingle(bookmarkItem).subscribeBy(
                SaveFavouriteErrorHandler,
                FavouriteSetLogger
            )
        )
    }

    private object LoadErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) = Logger.error("Loading visit history page elements error", e)
    }

    private object SaveFavouriteErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) =
            Logger.error("Did not save favourite state", error)
    }

    private object FavouriteSetLogger : (Boolean) -> Unit {
        override fun invoke(isFavourite: Boolean) =
            Logger.info("Successfully set the favourite state to $isFavourite")
    }
}
