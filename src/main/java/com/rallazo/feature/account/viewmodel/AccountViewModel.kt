/*
 * Builds the account screen's data and exposes it to the UI as LiveData: a logged-in or logged-out
 * state, the carousel cards, a list of page elements, and wrapped AccountEvent values.
 * loadAccountData combines a one-shot profile and menu computation with the carousel item stream,
 * then publishes state, cards and elements together on the foreground scheduler. loadEntitlements
 * rebuilds only the element list. The shared pageIndex decides which card's captions limitCards
 * puts in front of the menu elements. Click handlers post events, some after tracking analytics,
 * and every subscription is handed to addDisposable.
 */
package com.rallazo.feature.account.viewmodel

import app.account.EntitlementMenuFactory
import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth4.UserTokenStorage
import viewmodel.BaseViewModel
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.entitlement.EntitlementCarouselItem
import app.entitlement.EntitlementCarouselProvider
import app.entitlements.EntitlementsRefresher
import app.ui.extensions.toValueHolder
import javax.inject.Inject
import legal.AccountToggleEvent
import app.legal.DocumentType
import app.list.PageElement
import app.common.livedata.Event
import logging.Logger
import app.login.RatingEligibilityUseCase
import cache.PasswordStorage
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.Observables
import app.profile4.Profile
import scheduler.SchedulerExecutor
import app.usecase.UserProfileProvider

/**
 * Label sent with both the on and off toggle analytics events.
 */
private const val KEY_ACCOUNT_TOGGLE_LABEL = "account toggle"

class AccountViewModel @Inject constructor(
    private val fetchProfileUseCase: UserProfileProvider,
    private val userTokenStorage: UserTokenStorage,
    private val shouldShowDMCCard: RatingEligibilityUseCase,
    private val passwordStorage: PasswordStorage,
    private val accountRowItemPageElementFactory: EntitlementMenuFactory,
    private val entitlementCarouselItemsFactory: EntitlementCarouselProvider,
    private val refreshEntitlements: EntitlementsRefresher,
    private val analyticsTracker: EventTracker,
    private val schedulerExecutor: SchedulerExecutor,
    private val appDetails: EnvironmentConfig
) : BaseViewModel() {

    /**
     * Carousel page read by limitCards. reload sets it to 0 and onPageChanged overwrites it, but
     * refreshCards and onAccountClicked keep the current value.
     */
    private var pageIndex: Int = 0
    private var stateLiveData = MutableLiveData<AccountState>()
    private var cardsLiveData = MutableLiveData<List<EntitlementCarouselItem>>()
    private var entitlementsLiveData = MutableLiveData<List<PageElement>>()
    private var eventsLiveData = MutableLiveData<Event<AccountEvent>>()

    /**
     * Tracks the toggle with the same boolean it receives, then posts the matching On or Off
     * event.
     */
    fun onAccountToggled(isEnabled: Boolean) {
        if (isEnabled) {
            analyticsTracker.track(AccountToggleEvent(true,
                    KEY_ACCOUNT_TOGGLE_LABEL))
            eventsLiveData.value = AccountEvent.AccountToggledOn.toValueHolder()
        } else {
            analyticsTracker.track(AccountToggleEvent(false,
                    KEY_ACCOUNT_TOGGLE_LABEL))
            eventsLiveData.value = AccountEvent.AccountToggledOff.toValueHolder()
        }
    }


    /**
     * Goes back to the first card before a full reload that starts the card stream with an empty
     * list.
     */
    fun reload() {
        pageIndex = 0
        loadAccountData(true)
    }

    /**
     * The reload runs only after the refresh completes, and it does not start with an empty card
     * list. If the refresh fails, the error is only logged and no reload happens.
     */
    fun refreshCards() {
        val disposable = refreshEntitlements.refreshEntitlements()
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                        { Logger.error("Error when refreshing entitlements", it) },
                        {
                            loadAccountData(false)
                        }
                )
        addDisposable(disposable)
    }

    /**
     * source1 emits once, so combineLatest pairs that single value with every carousel emission
     * from source2. With withRefreshCards true, the first result has an empty card list, so cards
     * become empty and elements are the base menu items alone until the real items arrive. If
     * either source fails, the error is logged and no LiveData changes.
     */
    private fun loadAccountData(withRefreshCards: Boolean) {
        // Profile and token are read lazily inside the callable, so they run on the background
        // scheduler set by subscribeOn below.
        val source1 = Observable.fromCallable {
            val profile = fetchProfileUseCase.getProfile()
            val hasToken = userTokenStorage.getToken()
            val state = mapToState(profile)
            val accountMenuItems = accountRowItemPageElementFactory.buildMenuItems(
                    profile,
                    hasToken
            )

            Pair(
                    state,
                    accountMenuItems
            )

        }
        // When refreshing, the card stream starts with an empty list
        val source2 = entitlementCarouselItemsFactory.loadCarouselItems()
                .toObservable()
                .compose {
                    if (withRefreshCards) {
                        it.startWith(Observable.just(emptyList<EntitlementCarouselItem>()))
                    } else {
                        it
                    }
                }
        // accountData is the (state, menu items) pair from source1, and cards is the latest
        // carousel list.
        val disposable = Observables.combineLatest(source1, source2)
                .map { (accountData, cards) ->
                    val (state, baseElements) = accountData
                    Triple(
                            state,
                            limitCards(baseElements, cards),
                            cards
                    )
                }
                .subscribeOn(schedulerExecutor.background)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                        { Logger.error("Error while loading account elements", it) },
                        {},
                        { (state, elements, cards) ->

                            stateLiveData.value = state
                            // State is set first, then cards, then elements, so an observer of one
                            // value may briefly see the others still holding their previous
                            // values.
                            cardsLiveData.value = cards
                            entitlementsLiveData.value = elements

                        }
                )
        addDisposable(disposable)
    }

    /**
     * Refreshes only entitlementsLiveData, using the current pageIndex. It runs on the io
     * scheduler and reads the profile and token again for each emission. State and cards are left
     * as they are.
     */
    private fun loadEntitlements() {
        val disposable = entitlementCarouselItemsFactory.loadCarouselItems()
                .map {
                    accountRowItemPageElementFactory.buildMenuItems(
                            fetchProfileUseCase.getProfile(),
                            userTokenStorage.getToken()
                    ) to it
                }
                .map {
                    limitCards(
                            it.first,
                            it.second
                    )
                }
                .subscribeOn(schedulerExecutor.io)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                        { Logger.error("Error while loading captions for card entitlements", it) },
                        { entitlementsLiveData.value = it }
                )
        addDisposable(disposable)
    }

    // Puts the captions of the selected card in front of the base elements
    private fun limitCards(
            baseElements: List<PageElement>,
            cards: List<EntitlementCarouselItem>
    ): List<PageElement> {
        // Example: with 3 cards and pageIndex 1, the result is cards[1].captions followed by
        // baseElements. With pageIndex 3, or with no cards, baseElements is returned unchanged.
        return if (cards.isNotEmpty() && pageIndex < cards.size) {
            cards[pageIndex].captions + baseElements

        } else {
            baseElements
        }
    }

    fun onTermsOfUseClicked() {
        analyticsTracker.track(DocumentType.TERMS_OF_USE.label)
        eventsLiveData.value = AccountEvent.TermsOfUseClicked.toValueHolder()
    }


    /**
     * Removes the stored password under that fixed key and then rebuilds only the element list.
     * stateLiveData is not recomputed here.
     */
    fun onLogout() {
        passwordStorage.remove("KEY_USER_PASSWORD")
        loadEntitlements()
    }

    /**
     * Tracks the event and then does a full reload with the empty-card start, keeping the current
     * pageIndex.
     */
    fun onAccountClicked() {
        analyticsTracker.track(DocumentType.ACCOUNT.label)
        loadAccountData(true)
    }

    fun onContactClicked() {
        eventsLiveData.value = AccountEvent.ContactClicked.toValueHolder()
    }

    fun onSettingsClicked() {
        eventsLiveData.value = AccountEvent.SettingsClicked.toValueHolder()
    }

    fun onPrivacyClicked() {
        eventsLiveData.value = AccountEvent.PrivacyClicked.toValueHolder()
    }

    fun onProfileClicked() {
        eventsLiveData.value = AccountEvent.ProfileClicked.toValueHolder()
    }

    fun onSupportClicked() {
        eventsLiveData.value = AccountEvent.SupportClicked.toValueHolder()
    }

    /**
     * The index is stored before loading so that limitCards selects the captions of the newly
     * shown card.
     */
    fun onPageChanged(pageIndex: Int) {
        this.pageIndex = pageIndex
        loadEntitlements()
    }

    /**
     * A retry reruns only the element load, not the state or card load.
     */
    fun onRetry() {
        loadEntitlements()
    }

    fun onConditionsOfUseClicked() {
        analyticsTracker.track(DocumentType.CONDITIONS_OF_USE.label)
        eventsLiveData.value = AccountEvent.ConditionsOfUseClicked.toValueHolder()
    }

    fun onFaqClicked() {
        eventsLiveData.value = AccountEvent.FaqClicked.toValueHolder()
    }

    /**
     * A null profile maps to LoggedOutState. A missing membership number becomes an empty string.
     */
    private fun mapToState(profile: Profile?): AccountViewModel.AccountState {
        return if (profile == null) {
            AccountState.LoggedOutState
        } else {
            AccountState.LoggedInState(
                    profile.fullName,
                    profile.membershipNumber ?: "",
                    shouldShowDmcCard(profile)
            )
        }
    }

    /**
     * Returns false without calling the rating use case when the region has no versionText. The
     * third argument is true only for Brand.PP.
     */
    private fun shouldShowDmcCard(profile: Profile): Boolean = appDetails.region.versionText?.let {
        shouldShowDMCCard.shouldShowRating(
            profile,
            it,
            appDetails.brand == Brand.PP
        )
    } ?: false

    /**
     * Screen-level state published through stateLiveData by loadAccountData.
     */
    sealed class AccountState {
        object LoggedOutState : AccountState()
        data class LoggedInState(
                val name: String,
                val membershipNumber: String,
                val showDmcCard: Boolean
        ) : AccountState()
    }

    /**
     * Navigation and toggle events, wrapped with toValueHolder before being posted to
     * eventsLiveData.
     */
    sealed class AccountEvent {
        object TermsOfUseClicked : AccountEvent()
        object ContactClicked : AccountEvent()
        object SettingsClicked : AccountEvent()
        object FaqClicked : AccountEvent()
        object ConditionsOfUseClicked : AccountEvent()
        object PrivacyClicked : AccountEvent()
        object ProfileClicked : AccountEvent()
        object SupportClicked : AccountEvent()
        object AccountToggledOn : AccountEvent()
        object AccountToggledOff : AccountEvent()
    }

    fun getCardsLiveData(): LiveData<List<EntitlementCarouselItem>> = cardsLiveData

    fun getEventsLiveData(): LiveData<Event<AccountEvent>> = eventsLiveData

    fun getStateLiveData(): LiveData<AccountState> = stateLiveData

    fun getEntitlementsLiveData(): LiveData<List<PageElement>> = entitlementsLiveData

    /**
     * Returns the index that limitCards currently uses to choose captions.
     */
    fun getPageIndex(): Int = pageIndex

}
