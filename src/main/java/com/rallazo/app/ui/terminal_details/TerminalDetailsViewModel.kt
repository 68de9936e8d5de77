/*
 * Builds the terminal details screen state and reports its analytics. loadTerminalDetails reruns
 * loadScreenState whenever the lounge, offer or terminal tables emit. Each run zips the fetched
 * details, the offers and the optional profile into page elements, a title and one hero image, and
 * posts each distinct State to LiveData on the foreground scheduler. Every successful fetch sorts
 * the result's links and stores it in terminalDetails. buildDetailsModel, trackLaunchIfEligible
 * and buildHeaderText read only that stored value, so they see nothing until a fetch has
 * succeeded.
 */
package com.rallazo.app.ui.terminal_details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.EventTracker
import analytics.ScreenName
import app.bookmark.BookmarkStatusUpdater
import app.carousel2.CarouselItem
import app.carousel3.createCategoryIcon
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.di.map.PageElementProvider
import app.grab.airport.AirportGrabChecker
import app.grab.airport.SearchEvent
import app.grab.airport.AirportTerminalMapper.map as createSearchEvent
import app.inventory.AirportTerminalPair
import app.inventory.AirportTerminalResult
import app.inventory.Identifiable
import app.list.PageElement
import app.login.LoginService
import app.navigation.OfferOutletFilter
import app.ui.ProductCategoryMapper
import app.ui.extensions.displayNameOrDefault
import app.usecase.UserProfileProvider
import database.TableObserverProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import scheduler.SchedulerExecutor
import logging.Logger
import viewmodel.BaseViewModel
import javax.inject.Inject

class TerminalDetailsViewModel @Inject constructor(
    private val terminalDetailsPageElementFactory: PageElementProvider,
    private val profileDataSource: UserProfileProvider,
    private val offersDataSource: OfferOutletFilter,
    private val terminalsDataSource: LoginService,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private val schedulerExecutor: SchedulerExecutor,
    private val drawableForCategoryFactory: ProductCategoryMapper,
    private val context: Application,
    private val rxTables: TableObserverProvider,
    private val analyticsTracker: EventTracker,
    private val isAirportEligibleForGrab: AirportGrabChecker,
    private val appDetails: EnvironmentConfig
) : BaseViewModel() {

    data class State(
        val title: CharSequence?,
        val elements: List<PageElement>,
        val heroImages: List<CarouselItem>
    )

    /**
     * Written only by sortLoungesAndStore after a successful fetch. It is null until then, and
     * each later fetch replaces it.
     */
    var terminalDetails: AirportTerminalResult? = null
        private set

    private val stateLiveData = MutableLiveData<State>()
    val state: LiveData<State> = stateLiveData

    /**
     * Returns null unless the stored details hold both an airport and a terminal. Otherwise it
     * maps that pair to a SearchEvent.
     */
    val buildDetailsModel: SearchEvent?
        get() {
            val airportTerminalResult = terminalDetails
            if (airportTerminalResult != null) {
                val airport = airportTerminalResult.airport
                val terminal = airportTerminalResult.terminal
                if (airport != null && terminal != null) {
                    return createSearchEvent(AirportTerminalPair(airport, terminal))
                }
            }
            return null
        }

    /**
     * The three table streams are merged, so a change in any of them triggers a full reload.
     * flatMap lets overlapping reloads all run to completion. distinctUntilChanged uses State
     * data-class equality to drop identical results, and any error ends the whole stream.
     */
    fun loadTerminalDetails(locationId: String, terminalId: String?) {
        addDisposable(
            rxTables.observeLoungeTable().observe()
                .mergeWith(rxTables.observeOfferTable().observe())
                .mergeWith(rxTables.observeTerminalTable().observe())
                .flatMap {
                    loadScreenState(
                        locationId,
                        terminalId
                    ).toFlowable()
                }
                .distinctUntilChanged()
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(onError = {
                    Logger.error("Can not load terminal details data", it)
                }) {
                    stateLiveData.value = it
                }
        )
    }

    /**
     * Fetches details without building state, only to refresh terminalDetails before the
     * eligibility check. The screen view is tracked before the fetch starts, even if the fetch
     * then fails.
     */
    fun refreshTerminalDetails(locationId: String, terminalId: String?) {
        analyticsTracker.track(ScreenName.TERMINAL_DETAILS.screen)
        addDisposable(
            fetchTerminalDetails(locationId, terminalId)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(onError = {
                    Logger.error("Can not fetch terminal details data", it)
                }) {
                    // Runs after doOnSuccess has stored the details, so the eligibility check
                    // reads the fresh result.
                    trackLaunchIfEligible()
                }
        )
    }

    /**
     * The outcome is only logged. No state in this view model changes here.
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
     * All three sources must succeed. If any one errors, zip fails, and that error ends the
     * table-driven stream in loadTerminalDetails.
     */
    private fun loadScreenState(
        locationId: String,
        terminalId: String?
    ): Single<State> {
        val details = fetchTerminalDetails(locationId, terminalId)
        val offers = offersDataSource.getOffersFor(locationId, terminalId)
        val profile = profileDataSource.observeOptionalProfile()

        return Singles.zip(details, offers, profile) { t1, t2, t3 ->
            PageElementProvider.Data(t1, t2, t3.get())
        }
            .flatMap {
                loadElementsFor(it)
            }
    }

    /**
     * take(1).singleOrError() reduces the login stream to its first emission and fails if the
     * stream completes empty. Both loadScreenState and refreshTerminalDetails call this, so each
     * of them overwrites terminalDetails.
     */
    private fun fetchTerminalDetails(
        locationId: String,
        terminalId: String?
    ): Single<AirportTerminalResult> {
        return terminalsDataSource.login(locationId, terminalId)
            .take(1)
            .singleOrError()
            .doOnSuccess { sortLoungesAndStore(it) }
    }

    private fun loadElementsFor(data: PageElementProvider.Data): SingleSource<State> {
        return loadPageElements(data)
            .map { buildState(data, it) }
    }

    /**
     * The subscribe and observe calls both target the handler thread, so element creation and the
     * following buildState map both run there.
     */
    private fun loadPageElements(data: PageElementProvider.Data): Single<List<PageElement>> {
        return terminalDetailsPageElementFactory.createElements(data)
            .subscribeOn(schedulerExecutor.handlerThread)
            .observeOn(schedulerExecutor.handlerThread)
    }

    /**
     * The title is null when the terminal is missing. The hero list always holds exactly one
     * category icon, built from the airport.
     */
    private fun buildState(
        data: PageElementProvider.Data,
        pageElements: List<PageElement>
    ): State {
        val details = data.terminalDetails
        val categoryImage = createCategoryIcon(details.airport, drawableForCategoryFactory)

        val title = details.terminal?.let {
            it.displayNameOrDefault(context)
        }

        return State(title = title, elements = pageElements, heroImages = listOf(categoryImage))
    }

    /**
     * Sorts the links in place by descending displayOrder, because the comparator compares p1 to
     * p0. For example, orders 1, 3, 2 become 3, 2, 1. The passed result itself is mutated before
     * it is stored.
     */
    private fun sortLoungesAndStore(terminalDetails: AirportTerminalResult) {
        val lounges = terminalDetails.links
        if (lounges.size > 1) {
            lounges.sortWith(Comparator { p0, p1 ->
                compareValues(p1.displayOrder, p0.displayOrder)
            })
        }

        this.terminalDetails = terminalDetails
    }

    /**
     * Eligible only when the checker accepts the stored airport and terminal, which may be null,
     * and the brand is PP.
     */
    private fun trackLaunchIfEligible() {
        val isEligible = isAirportEligibleForGrab.isEligibleFor(
            terminalDetails?.airport,
            terminalDetails?.terminal
        ) && appDetails.getBrand() == Brand.PP

        if (isEligible) {
            val label = buildHeaderText()
            analyticsTracker.track(AirportTakeoutViewEvent(label))
        }
    }

    /**
     * Examples: airport "ABC" with terminal "T2" gives "ABC / T2". Terminal only gives "T2",
     * airport only gives "ABC", and neither gives an empty string.
     */
    private fun buildHeaderText(): String {
        val airportCode = terminalDetails?.airport?.iataCode ?: ""
        val terminalCode = terminalDetails?.terminal?.terminalId ?: ""

        return if (terminalCode.isEmpty() && airportCode.isEmpty()) {
            ""
        } else buildString {
            if (terminalCode.isNotEmpty()) {
                if (airportCode.isNotEmpty()) {
                    append("$airportCode / $terminalCode")
                } else {
                    append(terminalCode)
                }
            } else {
                append(airportCode)
            }
        }
    }

    /**
     * Shares its label with the view event through buildHeaderText, so the label is empty if no
     * details have been stored yet.
     */
    fun trackAirportTakeoutLaunch() {
        analyticsTracker.track(AirportTakeoutLaunchEvent(buildHeaderText()))
    }
}
