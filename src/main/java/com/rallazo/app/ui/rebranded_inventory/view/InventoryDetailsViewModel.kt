/*
 * Runs the lounge details screen. loadLounge sets the view state to Loading. Each emission of the
 * lounge table then restarts a zip of lounge details, the optional profile and the lounge's
 * bookmark flag. That zip is mapped into a Success state, or an Error on failure, and written to
 * LiveData on the main scheduler. Bookmark taps and pre-book requests read the current Success
 * state through derived getters, so they have no effect before a load succeeds. Navigation and
 * rating prompts go out on separate LiveData streams, and every subscription and delayed callback
 * is handed to addDisposable.
 */
package com.rallazo.app.ui.rebranded_inventory.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.airport2.LoungeData
import analytics.EventTracker
import app.bookmark.BookmarkStatusChecker
import app.bookmark.BookmarkStatusUpdater
import app.carousel2.CarouselItem
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.lounge_details.view.FacilityUIModel
import com.rallazo.app.ui.lounge_details.view.LoungeCode
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel.NavigationEvent.NavigateToPreBook
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel.ViewState.Error
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel.ViewState.Loading
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel.ViewState.Success
import app.config4.EnvironmentConfig
import app.dialog2.DialogPolicy
import functional.Maybe
import app.inventory.Airport
import app.inventory.BookmarkItem
import app.inventory.ItemStatus
import app.inventory.ItemType
import app.inventory.Lounge
import javax.inject.Inject
import app.list.PageElement
import logging.Logger
import app.login.AppEnvironment
import app.login.RatingEligibilityUseCase
import app.lounge.LoungeDetailsLoader
import app.ui.map.MapInventoryData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import lounge.ProductTokenFetcher
import app.inventory.ui.LoungeViewItem
import app.inventory.ui.PageElementSource
import app.profile4.Profile
import app.rating.RateDialogData
import scheduler.SchedulerExecutor
import database.TableObserverProvider
import app.usecase.SessionCheckUseCase
import app.usecase.UserProfileProvider
import viewmodel.BaseViewModel
import io.reactivex.functions.Function3

open class InventoryDetailsViewModel @Inject constructor(
    private val loungeDetailsDataFacade: LoungeDetailsLoader,
    private val facilityUIModelFactory: FacilityUIModel.FacilityUIModelMapper,
    private val pageElementFactory: PageElementSource,
    private val carouselItemFactory: CarouselItem.CarouselItemFactory,
    private val fetchProfileUseCase: UserProfileProvider,
    private val schedulerExecutor: SchedulerExecutor,
    private val isBookmarkedUseCase: BookmarkStatusChecker,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private val shouldShowDMCCard: RatingEligibilityUseCase,
    private val rxTables: TableObserverProvider,
    private val analytics: EventTracker,
    private val instantReviewStorage: DialogPolicy,
    private val fetchRequirementsForPrebookDynamicUrlUseCase: ProductTokenFetcher,
    private val appDetails: EnvironmentConfig,
    private val localeProvider: AppEnvironment,
    private val isUserLoggedIn: SessionCheckUseCase,
) : BaseViewModel() {

    /**
     * Bound to the main looper, so the delayed rating prompt runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Emits a RateDialogData value when the delayed prompt fires. Reached from outside only
     * through searchToLoungeEvent.
     */
    private val searchToLoungeEvents = MutableLiveData<RateDialogData>()

    /**
     * Combines the three sources with zip, so one Data is emitted only once each source has
     * produced a value. The nth lounge emission pairs with the nth profile and bookmark emission.
     */
    private fun loadLoungeDetails(loungeCode: String): Observable<Data> {
        val loungeDataAction = loungeDetailsDataFacade
            .loadLoungeDetails(LoungeCode(loungeCode))
        val profileAction = fetchProfileUseCase
            .observeOptionalProfile()
            .toObservable()
        // A one-shot read turned into an Observable, so it adds one value to the zip and later
        // bookmark changes are not seen here.
        val bookmarkedAction: Observable<Boolean> = isBookmarkedUseCase
            .checkStatus(BookmarkItem(loungeCode, ItemType.Lounge))
            .toObservable()
        val stateObservable: Observable<Data> = Observable.zip(
            loungeDataAction,
            profileAction,
            bookmarkedAction,
            LoungeStateCombiner()
        )
        return stateObservable
    }

    /**
     * Records each Data before mapping it, so loungeDetails always holds the Data behind the
     * latest Success.
     */
    private fun mapToViewState(loadAction: Observable<Data>): Observable<ViewState> {
        val viewStateAction: Observable<ViewState> = loadAction
            .doOnNext { storeLoungeData(it) }
            .map { buildSuccessState(it) }
        return viewStateAction
    }

    /**
     * The last combined Data from a load. It stays null until the first load emits.
     */
    private var loungeDetails: Data? = null

    private fun storeLoungeData(data: Data) {
        loungeDetails = data
    }

    /**
     * Runs once per load emission. Besides building the state, it also sends a LoungeViewItem
     * analytics event each time.
     */
    private fun buildSuccessState(data: Data): Success {
        val lounge: Lounge? = data.loungeData.lounge
        val airport: Airport? = data.loungeData.airport

        val facilities = facilityUIModelFactory.getSortedFacilities(lounge?.facilities)
        val loungeImages = carouselItemFactory
            .createItems(lounge?.images)

        val mapInventoryData =
            MapInventoryData(airport, lounge?.location)
        val pageElements = pageElementFactory
            .createPageElements(
                PageElementSource.Data(mapInventoryData, data, facilities)
            )

        val profile = data.profile
        // Without a profile the rating card is never shown, and the eligibility check is skipped.
        val showDmcCard = when (profile) {
            null -> false
            else -> shouldShowDMCCard.shouldShowRating(profile, "6.29.0", isRallaZoBuild())
        }

        analytics.track(LoungeViewItem(lounge, data.loungeData.airportName))
        return Success(
            loungeName = lounge?.name,
            loungeCode = lounge?.loungeCode,
            airportCode = airport?.iataCode,
            profile = profile,
            shouldShowDMCCard = showDmcCard,
            bookmarked = data.bookmarked,
            facilities = facilities,
            pageElements = pageElements,
            loungeImages = loungeImages,
            poiId = lounge?.poiId,
            inventoryType = lounge?.type,
            preBookUrl = lounge?.extendedData?.prebookUrl,
            dynamicPrebook = lounge?.extendedData?.isDynamicPrebook
        )
    }

    /**
     * A read-only view over mutableNavigationEvents. Values are set on the main thread with value,
     * not postValue.
     */
    open val navigationEvents: LiveData<NavigationEvent?>
        get() = mutableNavigationEvents
    open val mutableNavigationEvents: MutableLiveData<NavigationEvent?> = MutableLiveData()

    /**
     * Reads loungeCode from the current state when the token arrives. If the state is no longer
     * Success by then, no navigation event is sent.
     */
    private fun onDynamicPrebookToken(url: String, token: String) {
        val loungeCode = loungeCode
        if (loungeCode != null) {
            val prebookUrl = buildPreBookUrl(url, loungeCode, token, appDetails, localeProvider)
            // withDisclaimer is false on the dynamic path. The plain pre-book path in
            // requestDynamicPrebook sends true.
            mutableNavigationEvents.value = NavigateToPreBook(prebookUrl, false)
        }
    }

    private fun logPrebookError(it: Throwable?) {
        Logger.error("We couldn't fetch the Dynamic Prebook page requirements", it)
    }

    /**
     * Does nothing without a profile. Otherwise it posts the prompt after 5,000 ms and registers a
     * disposable that removes the pending callback, so a prompt that has not yet fired can be
     * cancelled.
     */
    private fun scheduleSearchToLoungePrompt() {
        val profile = fetchProfileUseCase.getProfile()
        if (profile != null) {
            val prompt = Runnable { postSearchToLounge(profile) }
            mainHandler.postDelayed(prompt, 5_000)
            addDisposable(Disposables.fromAction { mainHandler.removeCallbacks(prompt) })
        }
    }

    /**
     * Uses postValue, so the call does not depend on the calling thread. The dialog is reported as
     * shown to the policy when it is queued, not when it is displayed.
     */
    private fun postSearchToLounge(profile: Profile) {
        searchToLoungeEvents.postValue(RateDialogData("search_to_lounge", profile))
        instantReviewStorage.onDialogShown()
    }

    /**
     * viewState, mutableViewState and currentViewState are one LiveData object seen through three
     * types.
     */
    private val viewState = MutableLiveData<ViewState>()
    open val mutableViewState: MutableLiveData<ViewState>
        get() = viewState
    open val currentViewState: LiveData<ViewState>
        get() = mutableViewState

    /**
     * Each call adds a new subscription. An upstream error ends that stream and leaves Error as
     * the state, while a completion leaves the last state in place.
     */
    private fun subscribeToState(states: Observable<ViewState>) {
        addDisposable(
            // Mask 2 leaves the completion handler at its default
            states.subscribeBy(
                onError = { error: Throwable -> mutableViewState.value = Error(error) },
                onNext = { newState: ViewState -> mutableViewState.value = newState }
            )
        )
    }

    /**
     * Copies the Success captured at tap time and changes only bookmarked. A reload that finishes
     * in between is replaced by this copy.
     */
    private fun withBookmarkFlag(viewState: Success, reversedBookmarkedFlag: Boolean): ViewState {
        return viewState.copy(bookmarked = reversedBookmarkedFlag)
    }

    /**
     * Reads the stored flag, writes its inverse and emits the new value, so each call toggles the
     * bookmark.
     */
    private fun fetchBookmarked(loungeCode: String): Single<Boolean> {
        val bookmarkItem = BookmarkItem(loungeCode, ItemType.Lounge)
        val bookmarkedSingle = isBookmarkedUseCase.checkStatus(bookmarkItem)
            .flatMap { bookmarked -> toggleBookmark(bookmarkItem, bookmarked) }
        return bookmarkedSingle
    }

    private fun toggleBookmark(
        bookmarkItem: BookmarkItem,
        bookmarked: Boolean
    ): SingleSource<Boolean> {
        // For example, a stored value of true writes false and, once the update completes, emits
        // false.
        val newValue = !bookmarked
        return changeBookmarkUseCase.updateBookmarkStatus(bookmarkItem, newValue)
            .toSingle { newValue }
    }

    /**
     * Ignored unless a load has succeeded. The toggle result is turned into a new Success through
     * subscribeToState.
     */
    open fun onBookmarkClicked(loungeCode: String) {
        val currentState = mutableViewState.value
        when (currentState) {
            is Success -> {
                val bookmarkStates = fetchBookmarked(loungeCode)
                    .map { withBookmarkFlag(currentState, it) }
                    .toObservable()
                    .subscribeOn(schedulerExecutor.mainScheduler())
                    .observeOn(schedulerExecutor.mainScheduler())
                subscribeToState(bookmarkStates)
            }
            else -> Unit
        }
    }

    /**
     * Loading is set synchronously before subscribing. switchMap drops an unfinished load whenever
     * the table emits again, so only the newest table change produces states.
     */
    open fun loadLounge(loungeCode: String) {
        mutableViewState.value = Loading
        val loungeStates = rxTables.observeLoungeTable()
            .observe()
            .switchMap { loadLoungeFlow(loungeCode, it) }
            .toObservable()
        subscribeToState(loungeStates)
    }

    /**
     * The table emission only triggers a reload, and its value is not read. LATEST keeps only the
     * newest state if the main thread falls behind.
     */
    private fun loadLoungeFlow(loungeCode: String, unit: Unit): org.reactivestreams.Publisher<ViewState> {
        return mapToViewState(loadLoungeDetails(loungeCode))
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .observeOn(schedulerExecutor.mainScheduler())
    }

    open val airportCode: String?
        get() = (currentViewState.value as? Success)?.airportCode
    private val loungeCode: String?
        get() = (currentViewState.value as? Success)?.loungeCode
    /**
     * A missing dynamicPrebook value counts as false.
     */
    open val isDynamicPrebook: Boolean
        get() = (currentViewState.value as? Success)?.dynamicPrebook == true
    open val loungeName: String?
        get() = (currentViewState.value as? Success)?.loungeName
    open val poiId: String?
        get() = (currentViewState.value as? Success)?.poiId
    open val preBookUrl: String?
        get() = (currentViewState.value as? Success)?.preBookUrl
    /**
     * Reads mutableViewState directly, which is the same object as currentViewState. It returns
     * null unless a Success with a profile is present.
     */
    open val bookmarked: Boolean?
        get() = when (val state = mutableViewState.value) {
            null -> null
            is Error -> null
            Loading -> null
            is Success -> when {
                state.hasProfile -> state.bookmarked
                else -> null
            }
        }
    /**
     * Fixed when the view model is created, from the build type.
     */
    open val isDynamicPrebookEnabled = isRallaZoBuild()

    /**
     * Does nothing while preBookUrl is null, which covers every non-Success state. The dynamic
     * path needs the lounge flag, the build flag and a live session, checked in that order.
     */
    open fun requestDynamicPrebook() {
        val preBookUrl = preBookUrl
        preBookUrl?.let {
            when {
                isDynamicPrebook && isDynamicPrebookEnabled && isUserLoggedIn.hasSession() -> {
                    // Fetches the product id on the io scheduler and handles it on the main
                    // scheduler. On failure the error is only logged and no navigation event is
                    // sent.
                    val disposable = fetchRequirementsForPrebookDynamicUrlUseCase.fetchProductId()
                        .subscribeOn(schedulerExecutor.ioScheduler())
                        .observeOn(schedulerExecutor.mainScheduler())
                        .subscribe(
                            { token -> onDynamicPrebookToken(url = preBookUrl, token = token) },
                            { logPrebookError(it) }
                        )
                    addDisposable(disposable)
                }
                else -> mutableNavigationEvents.value = NavigateToPreBook(preBookUrl, true)
            }
        }
    }

    open val searchToLoungeEvent: LiveData<RateDialogData>
        get() = searchToLoungeEvents

    /**
     * The view is recorded before the policy is asked, so the decision is made after this visit
     * has been recorded.
     */
    open fun onScreenShown() {
        instantReviewStorage.onLoungeDetailsViewed()
        if (instantReviewStorage.shouldShowDialog()) {
            scheduleSearchToLoungePrompt()
        }
    }

    companion object {}

    sealed class NavigationEvent {
        data class NavigateToPreBook(val url: String, val withDisclaimer: Boolean) :
            NavigationEvent()
    }

    /**
     * Default values make bookmarked false and profile null when they are not given.
     */
    data class Data(
        val loungeData: LoungeData, val bookmarked: Boolean = false, val profile: Profile? = null,
    )

    /**
     * Used by zip in loadLoungeDetails. The argument order must match the order of the three
     * sources there: lounge data, profile, then bookmark flag.
     */
    class LoungeStateCombiner : Function3<LoungeData, Maybe<Profile>, Boolean, Data> {
        override fun apply(
            t1: LoungeData, t2: Maybe<Profile>, t3: Boolean,
        ): Data {
            return Data(
                loungeData = t1, bookmarked = t3, profile = t2.get()
            )
        }
    }

    sealed class ViewState {
        data class Success(
            val loungeName: String? = null,
            val loungeCode: String? = null,
            val airportCode: String? = null,
            val profile: Profile? = null,
            val shouldShowDMCCard: Boolean = false,
            val bookmarked: Boolean = false,
            val facilities: List<FacilityUIModel> = emptyList(),
            val pageElements: List<PageElement> = emptyList(),
            val loungeImages: List<CarouselItem> = emptyList(),
            val poiId: String? = null,
            val inventoryType: ItemStatus? = null,
            val preBookUrl: String? = null,
            val dynamicPrebook: Boolean? = null,
        ) : ViewState() {
            /**
             * Computed from profile at construction, so a copy recomputes it. It is used by the
             * bookmarked getter to hide the flag from users without a profile.
             */
            val hasProfile = profile != null
        }

        data class Error(val error: Throwable) : ViewState()
        object Loading : ViewState()
    }
}

/**
 * Expects url without its own query string. For example, loungeCode "ABC1" and token "t" give
 * url?loungeCode=ABC1&linkAccountToken=t&platform=android&version=…&ln=…. Lounge details and the
 * older pre-book step both open this address.
 */
internal fun buildPreBookUrl(
    url: String,
    loungeCode: String,
    token: String,
    appDetails: EnvironmentConfig,
    localeProvider: AppEnvironment
): String {
    // Parameters are appended in a fixed order. The version comes from the EnvironmentConfig
    // region and ln from the AppEnvironment region.
    return url +
            "?loungeCode=" +
            loungeCode +
            "&linkAccountToken=" +
            token +
            "&platform=android" +
            "&version=" +
            appDetails.getRegion().versionText +
            "&ln=" +
            localeProvider.getRegion()
}
