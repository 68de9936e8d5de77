/*
 * loadLounges takes the first terminal result for the Args and fetches the profile. It then
 * selects, and if asked sorts, the lounges, turns them into carousel elements and publishes a
 * State. Errors are only logged, and the previous state stays. toggleBookmark sends one toggle and
 * logs its outcome. Both subscriptions go to addDisposable, so BaseViewModel holds them.
 */
package com.rallazo.feature.inventory.presentation.loungelist

import android.location.Location
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bookmark.BookmarkStatusUpdater
import app.carousel.LoungeCarouselPageElementsFactory
import app.inventory.AirportTerminalResult
import app.inventory.Identifiable
import app.inventory.Lounge
import app.list.PageElement
import app.login.LoginService
import app.usecase.UserProfileProvider
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import logging.Logger
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel

/**
 * The lounges of one airport or terminal, as carousel cards under the list's title.
 */
class LoungeListViewModel @Inject constructor(
    private val terminalsDataSource: LoginService,
    private val loungeListPageElementFactory: LoungeCarouselPageElementsFactory,
    private val fetchProfileUseCase: UserProfileProvider,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

    /**
     * Which lounges to list: those of [locationId] and [terminalId] (the airport-wide ones when
     * [terminalId] is null), narrowed to [loungeCodes] unless it is empty. [source] names the
     * screen the list was opened from.
     */
    @Parcelize
    data class Args(
        val locationId: String,
        val terminalId: String?,
        val title: String?,
        val loungeCodes: List<String>,
        val source: String?,
        val sortByDistance: Boolean
    ) : Parcelable

    /**
     * title comes unchanged from Args, and elements are the cards built for the selected lounges.
     */
    data class State(val title: CharSequence?, val elements: List<PageElement>)

    /**
     * Written only inside this class and exposed read-only as state.
     */
    private val stateLiveData = MutableLiveData<State>()
    val state: LiveData<State> = stateLiveData

    fun loadLounges(args: Args) {
        // take(1) plus singleOrError uses the first emission; a source that completes without one
        // becomes an error, which is logged, and no State is published. The value is assigned on
        // the foreground scheduler, since LiveData's setValue must run on the main thread.
        addDisposable(
            terminalsDataSource.login(args.locationId, args.terminalId)
                .take(1)
                .singleOrError()
                .flatMap { terminalDetails ->
                    fetchProfileUseCase.execute().map { profile ->
                        State(
                            args.title,
                            loungeListPageElementFactory.createElements(
                                selectLounges(terminalDetails, args),
                                profile.get()
                            )
                        )
                    }
                }
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                    onError = { Logger.error("Can not load the lounge list", it) },
                    onSuccess = { stateLiveData.value = it }
                )
        )
    }

    /**
     * The list state is not rebuilt here; the new favourite state is only logged.
     */
    fun toggleBookmark(bookmarkItem: Identifiable) {
        addDisposable(
            changeBookmarkUseCase.toggleBookmarkSingle(bookmarkItem)
                .subscribeBy(
                    onError = { Logger.error("Did not save favourite state", it) },
                    onSuccess = { Logger.info("Successfully set the favourite state to $it") }
                )
        )
    }

    /**
     * With [Args.sortByDistance] the nearest lounge to the airport's position comes first;
     * otherwise the stored order is kept.
     */
    private fun selectLounges(terminalDetails: AirportTerminalResult, args: Args): List<Lounge> {
        // With loungeCodes ["A", "B"], only lounges coded A or B stay; an empty list keeps every
        // lounge, and null links give none.
        val lounges = terminalDetails.links.orEmpty()
            .filter { args.loungeCodes.isEmpty() || it.loungeCode in args.loungeCodes }
        val airport = terminalDetails.airport
        // Sorting needs the airport's position, so without it, or when not asked, the filtered
        // order is returned.
        if (!args.sortByDistance || airport == null) {
            return lounges
        }
        // distanceBetween writes the distance in metres into distance[0]. Lounges 300 m and 120 m
        // away come out with the 120 m one first, and sortedBy keeps equal distances in their
        // stored order.
        return lounges.sortedBy { lounge ->
            val distance = FloatArray(1)
            Location.distanceBetween(
                airport.latitude, airport.longitude, lounge.latitude, lounge.longitude, distance
            )
            distance[0]
        }
    }
}
