/*
 * Backs a home page screen by keeping one working ViewState, publishing copies of it through one
 * LiveData, and sending one-shot WelcomeState values through a second LiveData wrapped in Event.
 * refresh() starts every load at once: profile-driven page elements, the nearby city and its
 * per-location data, a bookmark observer that reruns the page load, co-branding images, a one-time
 * visit-history fetch, a notification prompt and a card-migration check. Each loader builds on
 * pageState with copy(), stores the result back and then publishes it, so loaders only replace
 * their own fields. Results are switched to schedulerExecutor.foreground before pageState is
 * touched, so these copies and stores do not run concurrently. Except for the page load and
 * bookmark observer, the network and profile loads run only when the brand is Brand.PP.
 */
package com.rallazo.app.ui.rebranded_homepage.view

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.EventTracker
import viewmodel.BaseViewModel
import app.bookmark.BookmarkStatusUpdater
import com.rallazo.app.isLoungeKeyBuild
import com.rallazo.app.isRallaZoBuild
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.ui.extensions.compareToNow
import app.ui.extensions.parseIsoDate
import functional.Maybe as Optional
import app.homepage2.HomePageElementsProvider
import app.homepage2.ViewState
import app.homepage2.HomepageDisplayICAEvent
import app.homepage2.LocationInfoEvent
import app.homepage2.WelcomeState
import homepage.addEmptyState
import api.service2.AccountApi
import app.homepage.HomepageElementsMapper
import app.inventory.City
import app.inventory.DalraVanImages
import app.inventory.Identifiable
import io.reactivex.Maybe
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import javax.inject.Inject
import app.list.DalraVanPageElement
import app.list.PageElement
import app.common.livedata.Event
import app.location.NearbyCityRepository
import logging.Logger.error as loge
import logging.Logger.info as logi
import logging.Logger.warn as logw
import app.productdetails.ProductDetailsRepository
import app.profile4.Profile
import repository.VisitRepository
import scheduler.SchedulerExecutor
import storage.KeyValueStore
import app.solmerix.HomepageData
import app.solmerix.HomepageElement
import app.usecase.UserProfileProvider
import visits.RateLastVisitHistoryUseCase

class NewHomePageViewModel @Inject internal constructor(
    private val homePageElementFactory: HomePageElementsProvider,
    private val fetchProfileUseCase: UserProfileProvider,
    private val schedulerExecutor: SchedulerExecutor,
    private val appDetails: EnvironmentConfig,
    private val changeBookmarkUseCase: BookmarkStatusUpdater,
    private val fetchNearbyCityUseCase: NearbyCityRepository,
    private val analytics: EventTracker,
    private val icaGetHomepageData: AccountApi,
    private val icaPageElementFactory: HomepageElementsMapper,
    private val bookmarkLocalDataStore: VisitRepository,
    private val fetchProductDetailsUseCase: ProductDetailsRepository,
    private val fetchDalnoLinHistoryUseCase: RateLastVisitHistoryUseCase,
    private val keyValueStore: KeyValueStore,
) : BaseViewModel() {

    /**
     * Holds one-shot states for the screen; it is set at once where the code already runs on the
     * main thread and posted from the other paths.
     */
    private val events = MutableLiveData<Event<WelcomeState>>()
    private val pageStateLiveData = MutableLiveData<ViewState>()

    /**
     * Working copy that each loader copies from and stores back into; pageStateLiveData only
     * changes when a loader publishes this value.
     */
    private var pageState: ViewState = ViewState()

    /**
     * Last city that was handled; it decides whether a localised welcome is shown again and
     * whether clearing the city raises ErrorState.
     */
    private var nearbyCity: City? = null

    /**
     * Kept apart from the other disposables so loadBookmarks can end its previous subscription
     * before opening a new one.
     */
    private var bookmarksDisposable: Disposable? = null

    init {
        // Gives observers an empty state before any load has finished.
        pageStateLiveData.value = ViewState()
    }

    companion object {
        private const val PROMOTED_LOCATIONS = "promotedLocations"
        private const val DEFAULT_SOURCE = "PricelessCities"
        private const val FETCH_VISITS_FROM_API = "FETCH_VISITS_FROM_API"
        private const val NOTIFICATIONS_DECLINED = "NOTIFICATIONS_DECLINED"
        private const val LAST_ALERT_SHOWN_TIME = "LAST_ALERT_SHOWN_TIME"
        private const val CARD_MIGRATION_DATE = "HSBC_MIGRATION_DATE"
        private const val HAS_ALERT_SHOWN = "HAS_ALERT_SHOWN"
        private const val SHOULD_SHOW_SNACK_BAR = "should_show_snack_bar"
    }

    private fun storePageState(homePageViewState: ViewState) {
        this.pageState = homePageViewState
    }

    /**
     * Uses the first element typed PROMOTED_LOCATIONS and the first item in its carousel. A first
     * item with locationId "X" and no extended data gives ("X", DEFAULT_SOURCE); a missing
     * element, a null element list or an empty carousel gives ("", "").
     */
    private fun HomepageData.findPromotedLocation(): Pair<String, String> {
        val promotedLocation: HomepageElement? =
            homepageElements?.find { it.type == PROMOTED_LOCATIONS }

        return if (!promotedLocation?.carousel.isNullOrEmpty()) {
            Pair(
                promotedLocation?.carousel?.get(0)?.locationId ?: "",
                promotedLocation?.carousel?.get(0)?.extendedData?.sourceName ?: DEFAULT_SOURCE
            )
        } else {
            Pair("", "")
        }
    }

    /**
     * Tracks LocationInfoEvent only for fresh, non-cached results. The welcome is raised only when
     * the city differs from the last one, so a cached result followed by a fresh one for the same
     * city shows it once. The ICA data is loaded for every result.
     */
    private fun handleNearbyCity(nearbyCityResult: NearbyCityRepository.NearbyCityResult) {
        if (nearbyCityResult.cached.not()) {
            analytics.track(LocationInfoEvent(nearbyCityResult.city))
        }

        if (nearbyCity != nearbyCityResult.city) {
            events.value = Event(
                WelcomeState.ShowLocalisedWelcome(
                    nearbyCityResult.city.name,
                    nearbyCityResult.city.imageUrl,
                    nearbyCityResult.cached
                )
            )
        }

        nearbyCity = nearbyCityResult.city

        loadIcaHomepage(nearbyCityResult.city.locationId, nearbyCityResult.cached)
    }

    /**
     * Raises ErrorState only when a city had been shown before, then clears the ICA elements while
     * keeping the rest of the page.
     */
    private fun clearNearbyCity() {
        if (nearbyCity != null) {
            events.value = Event(WelcomeState.ErrorState)
        }
        nearbyCity = null
        resetPageState()
    }

    /**
     * Each profile emission that carries a profile opens its own subscription to the cached
     * product details, and each images value replaces the co-branding element.
     */
    private fun loadDalraVan() {
        if (appDetails.brand == Brand.PP) {
            addDisposable(
                fetchProfileUseCase.observeOptionalProfile()
                    .subscribe { maybeProfile ->
                        if (maybeProfile.isPresent) {
                            addDisposable(
                                fetchProductDetailsUseCase
                                    .getCachedProductDetails()
                                    .subscribeOn(schedulerExecutor.io)
                                    .observeOn(schedulerExecutor.foreground)
                                    .subscribeBy(
                                        onError = DalraVanErrorHandler,
                                        onNext = { dalraVanImages -> applyDalraVan(dalraVanImages) }
                                    )
                            )
                        }
                    }
            )
        }
    }

    /**
     * The Maybe ends in one of three ways: a city goes to handleNearbyCity, an empty result clears
     * the city, and an error is logged and then also clears it.
     */
    private fun loadNearbyCity() {
        if (appDetails.brand == Brand.PP) {
            addDisposable(
                getNearbyCityResultObservable()
                    .observeOn(schedulerExecutor.foreground)
                    .subscribeBy(
                        onError = { err ->
                            logw(
                                "Failed to retrieve nearby city",
                                err
                            )
                            clearNearbyCity()
                        },
                        onComplete = {
                            clearNearbyCity()
                        }
                    ) { nearbyCityResult -> handleNearbyCity(nearbyCityResult) }
            )
        }
    }

    /**
     * The profile only gates the lookup and its value is dropped; when no profile is emitted, no
     * city is requested and the result completes empty.
     */
    private fun getNearbyCityResultObservable(): Maybe<NearbyCityRepository.NearbyCityResult> {
        return fetchProfileUseCase
            .observeProfile()
            .flatMap { _ ->
                fetchNearbyCityUseCase
                    .getNearbyCity()
            }
    }

    /**
     * The stored flag defaults to true, so the first run with a profile fetches the visit history.
     * The flag is written as false before the request starts, so a failed fetch is not retried on
     * later refreshes. Every path with a profile ends by posting HiddenState; without a profile
     * nothing is posted.
     */
    private fun loadDalnoLin() {
        if (appDetails.brand == Brand.PP) {
            addDisposable(
                fetchProfileUseCase.observeOptionalProfile()
                    .subscribeOn(schedulerExecutor.io)
                    .observeOn(schedulerExecutor.foreground)
                    .subscribe { maybeProfile ->
                        if (maybeProfile.isPresent) {
                            val shouldFetchFromBff =
                                keyValueStore.getBoolean(
                                    FETCH_VISITS_FROM_API,
                                    true
                                )
                            if (shouldFetchFromBff) {
                                keyValueStore.put(
                                    FETCH_VISITS_FROM_API,
                                    false
                                )
                                addDisposable(
                                    fetchDalnoLinHistoryUseCase.execute().subscribe({ _ ->
                                        events.postValue(Event(WelcomeState.HiddenState))
                                    }, { err ->
                                        loge("Failed to fetch visit history", err)
                                        events.postValue(Event(WelcomeState.HiddenState))
                                    })
                                )
                            } else
                                events.postValue(Event(WelcomeState.HiddenState))
                        }
                    }
            )
        }
    }

    private fun trackHomepageLocation(homepageData: HomepageData) {
        val data = homepageData.findPromotedLocation()
        analytics.track(HomepageDisplayICAEvent(data.first, data.second))
    }

    /**
     * A compareToNow result of zero or above gives PendingState, at most once every 24 hours, and
     * the time is stored before posting. A negative result posts CompletedState on every check.
     */
    private fun checkMigrationDate(migrationDate: Date) {
        when {
            migrationDate.compareToNow() > 0 || migrationDate.compareToNow() == 0 -> {
                if (isAlertDue()) {
                    recordLastAlertShown()
                    events.postValue(Event(WelcomeState.PendingState))
                }
            }
            migrationDate.compareToNow() < 0 -> {
                events.postValue(Event(WelcomeState.CompletedState))
            }
        }
    }

    /**
     * A missing or unparsable stored date posts nothing. When both build checks hold, the
     * LoungeKey branch wins because it comes first in the when.
     */
    private fun checkCardMigration() {
        val migrationDateStr: String? = getCardMigrationDate()
        if (migrationDateStr != null) {
            val migrationDate: Date? = migrationDateStr.parseIsoDate()
            if (migrationDate != null) {
                when {
                    isLoungeKeyBuild() -> checkMigrationDate(migrationDate)
                    // RetryingState is posted only while the alert-shown flag is unset and
                    // compareToNow gives zero or less.
                    isRallaZoBuild() && !hasAlertShown() && migrationDate.compareToNow() <= 0 -> {
                        events.postValue(Event(WelcomeState.RetryingState))
                    }
                }
            }
        }
    }

    /**
     * Only the ICA elements are cleared; greeting flags, page elements and the co-branding element
     * stay as they were.
     */
    private fun resetPageState() {
        pageState = pageState.copy(
            icaPageElements = emptyList()
        )
        pageStateLiveData.value = pageState
    }

    /**
     * Without the dispose, every refresh would add another observer and multiply the page reloads.
     * Each emission of the store reruns the whole home page load.
     */
    private fun loadBookmarks() {
        bookmarksDisposable?.dispose()
        addDisposable(
            bookmarkLocalDataStore.observeAll()
                .observeOn(schedulerExecutor.foreground)
                .subscribe { _ ->
                    loadHomePage()
                }
                .also { bookmarksDisposable = it }
        )
    }

    /**
     * Replaces the co-branding list with a single element.
     */
    private fun applyDalraVan(dalraVanImages: DalraVanImages) {
        pageState = pageState.copy(
            dalraVanPageElements = listOf(
                DalraVanPageElement(
                    networkImageUrl = dalraVanImages.networkImageUrl,
                    issuerImageUrl = dalraVanImages.issuerImageUrl
                )
            )
        )
        pageStateLiveData.value = pageState
    }

    private fun loadHomePage() {
        val isRallaZoBrand = appDetails.brand == Brand.PP
        // pageState is copied and stored on the main thread only, so the co-branding element that
        // applyDalraVan stores there meanwhile is kept in the state this load publishes.
        val homePageViewState = fetchProfileUseCase
            .observeOptionalProfile()
            .subscribeOn(schedulerExecutor.io)
            .observeOn(schedulerExecutor.foreground)
            .flatMap { maybeProfile -> mapProfileToElements(maybeProfile, isRallaZoBrand) }
            .observeOn(schedulerExecutor.foreground)
            .map { pageElements -> withPageElements(pageElements, isRallaZoBrand) }

        // On error the page shows only an empty-state element. With no profile,
        // isAskToLoginVisible is true, so showLoading is false and addEmptyState(false) is used.
        addDisposable(homePageViewState.subscribeBy(
            onError = { err ->
                val showLoading = !pageState.isAskToLoginVisible
                pageState = pageState.copy(
                    pageElements = listOf(addEmptyState(showLoading)),
                )
                pageStateLiveData.value = pageState
                loge(
                    "Failed to load() home page",
                    err,
                )
            },
            onSuccess = PageStateSetter(pageStateLiveData)
        ))
    }

    /**
     * isHomePageLoggedIn is true when the profile is absent, and it sets isAskToLoginVisible. The
     * flags are stored here without publishing and reach observers with the next publish, normally
     * from withPageElements.
     */
    private fun mapProfileToElements(
        maybeProfile: Optional<Profile>,
        isRallaZoBrand: Boolean
    ): SingleSource<List<PageElement>> {
        val isHomePageLoggedIn = !maybeProfile.isPresent
        pageState = pageState.copy(
            isAskToLoginVisible = isHomePageLoggedIn,
            personalizedGreetingsVisible = isRallaZoBrand
        )

        return homePageElementFactory.loadPageElements(maybeProfile.get())
    }

    /**
     * Stores the new elements, then returns that same state for onSuccess to publish.
     */
    private fun withPageElements(pageElements: List<PageElement>, isRallaZoBrand: Boolean): ViewState {
        pageState = pageState.copy(
            pageElements = pageElements,
            personalizedGreetingsVisible = isRallaZoBrand
        )
        return pageState
    }

    /**
     * Posts the prompt on every refresh until declineNotifications has stored true.
     */
    private fun showNotificationPromptIfNeeded() {
        val isNotificationPromptDeclined =
            keyValueStore.getBoolean(NOTIFICATIONS_DECLINED, false)
        if (!isNotificationPromptDeclined) {
            events.postValue(Event(WelcomeState.NotificationPromptState))
        }
    }

    /**
     * Elements are mapped on the foreground. Location analytics fire only when the mapping returns
     * at least one element, and a failure clears the ICA elements.
     */
    private fun loadIcaHomepage(locationId: String, isCached: Boolean) {
        if (appDetails.brand == Brand.PP) {
            addDisposable(
                icaGetHomepageData.fetchAccount(locationId, isCached)
                    .observeOn(schedulerExecutor.foreground)
                    .map { homepageData ->
                        val icaPageElements = icaPageElementFactory.toElements(homepageData)
                        if (icaPageElements.isNotEmpty()) {
                            trackHomepageLocation(homepageData)
                        }
                        // The copy is built from pageState as it stands when the response maps.
                        // doOnSuccess stores it on the foreground, so later copies build on it.
                        pageState.copy(icaPageElements = icaPageElements)
                    }
                    .doOnSuccess(::storePageState)
                    .subscribeBy(
                        onError = { err ->
                            resetPageState()
                            loge(
                                "Failed to load data for ICA",
                                err
                            )
                        },
                        onSuccess = PageStateSetter(pageStateLiveData),
                    )
            )
        }
    }

    /**
     * Every call starts its own asynchronous work, so results arrive in no fixed order; each
     * loader only writes its own fields of pageState.
     */
    fun refresh() {
        loadHomePage()
        loadNearbyCity()
        loadBookmarks()
        loadDalraVan()
        loadDalnoLin()
        showNotificationPromptIfNeeded()
        checkCardMigration()
    }

    fun handleSnackBarResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            val showSnackBar =
                result.data?.extras?.getBoolean(SHOULD_SHOW_SNACK_BAR, false)

            // Comparing against true covers missing data or extras, which give null and post
            // nothing. Set at once (results arrive on the main thread): a posted value would give way to
            // the events that the refresh on resume posts.
            if (showSnackBar == true) events.value = Event(WelcomeState.ShownState)
        }
    }

    /**
     * Kept as an object so the same handler instance serves every bookmark toggle.
     */
    private object BookmarkErrorHandler : (Throwable) -> Unit {
        override fun invoke(err: Throwable) {
            logw("Did not save favourite state", err)
        }
    }

    /**
     * Receives the new favourite state from the toggle and only logs it.
     */
    private object FavouriteStateLogger : (Boolean) -> Unit {
        override fun invoke(state: Boolean) {
            logi("Successfully set the favourite state to $state")
        }
    }

    private fun recordLastAlertShown() = keyValueStore.put(LAST_ALERT_SHOWN_TIME, System.currentTimeMillis())
    /**
     * 24 * 60 * 60 * 1000L is 86,400,000 ms. With the stored default of 0, the first check is
     * always due.
     */
    private fun isAlertDue() = (System.currentTimeMillis() - getLastAlertShownTime()) >= 24 * 60 * 60 * 1000L
    private fun getLastAlertShownTime() = keyValueStore.getLong(LAST_ALERT_SHOWN_TIME, 0L)
    /**
     * Null when the date was never stored, and checkCardMigration then does nothing.
     */
    private fun getCardMigrationDate() = keyValueStore.getString(CARD_MIGRATION_DATE)
    /**
     * Only read here, where it holds back RetryingState once set.
     */
    private fun hasAlertShown() = keyValueStore.getBoolean(HAS_ALERT_SHOWN, false)
    private object DalraVanErrorHandler : (Throwable) -> Unit {
        override fun invoke(err: Throwable) {
            loge("Failed to retrieve DalraVan", err)
        }
    }

    /**
     * Uses setValue, which must run on the main thread; both callers switch to
     * schedulerExecutor.foreground before it runs.
     */
    private class PageStateSetter(
        private val targetLiveData: MutableLiveData<ViewState>
    ) : (ViewState) -> Unit {
        override fun invoke(state: ViewState) {
            targetLiveData.value = state
        }
    }

    /**
     * The outcome is only logged, and pageState is not republished here.
     */
    fun toggleBookmark(bookmarkItem: Identifiable) {
        addDisposable(
            changeBookmarkUseCase.toggleBookmarkSingle(bookmarkItem)
                .subscribeBy(
                    onError = BookmarkErrorHandler,
                    onSuccess = FavouriteStateLogger
                )
        )
    }

    /**
     * Exposed read-only so only this class can publish page states.
     */
    fun getPageState(): LiveData<ViewState> {
        return pageStateLiveData
    }

    /**
     * Set at once rather than posted, so it must be called on the main thread.
     */
    fun emitPromptEvent() {
        events.value = Event(WelcomeState.DismissedState)
    }

    /**
     * Read by showNotificationPromptIfNeeded, so the prompt stops from the next refresh onwards.
     */
    fun declineNotifications() {
        keyValueStore.put(NOTIFICATIONS_DECLINED, true)
    }

    /**
     * Set directly, so it is delivered before any posted state that is still pending.
     */
    fun emitLoading() {
        events.value = Event(WelcomeState.LoadingState)
    }

    /**
     * Event wrappers let each state be handled once, even after observers re-subscribe.
     */
    fun getEvents(): LiveData<Event<WelcomeState>> = events

}
