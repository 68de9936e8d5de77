/*
 * Loads the signed-in user's profile when created, turns it into page elements with
 * ProfileElementsBuilder, and exposes them and several one-shot requests to the screen as
 * LiveData. Each edit or billing action first sends an analytics event. It then combines the
 * stored access token with the consumer id of the first stored subscription and emits a request
 * carrying both. Refreshing fetches the profile again and publishes the new elements on their own
 * stream. Both load paths cache the latest profile, which the delete-account action reads, so
 * nothing is emitted for deletion until a load has finished.
 */
package com.rallazo.app.ui.profile_details.viewmodel

import account.events.ProfileDeleteAccountClickedEvent
import analytics.EventTracker
import analytics.ScreenName
import analyticsevents.AccountBillingClickEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth4.UserTokenStorage
import app.list.PageElement
import app.prompt.Screen
import app.profile3.BillingRoute
import app.profile3.ProfileActionItem
import app.profile3.ProfileEditEvent
import app.profile3.ProfileElementsBuilder
import app.profile4.AuthToken
import app.profile4.Profile
import app.subscription.Subscription
import app.usecase.UserProfileProvider
import app.usecase.UserProfileRefreshUseCase
import app.weblinks.BaseWebLinks
import viewmodel.BaseViewModel
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import network.ListRequestSource
import scheduler.SchedulerExecutor

class ProfileDetailsViewModel @Inject constructor(
    private val analytics: EventTracker,
    private val refreshProfileUseCase: UserProfileRefreshUseCase,
    private val fetchProfileUseCase: UserProfileProvider,
    private val profileElementProvider: ProfileElementsBuilder,
    private val schedulerExecutor: SchedulerExecutor,
    private val userTokenStorage: UserTokenStorage,
    private val getStoredSubscriptionsUseCase: ListRequestSource,
    private val webLinkProvider: BaseWebLinks
) : BaseViewModel() {

    /**
     * Receives one ProfileEditRequest subclass per edit action, each holding the access token and
     * consumer number from tokenAndConsumerNumber.
     */
    private val _editRequests: MutableLiveData<ProfileEditRequest> = MutableLiveData()
    val editRequests: LiveData<ProfileEditRequest> = _editRequests

    private val _profileElements: MutableLiveData<List<PageElement>> = MutableLiveData()
    val profileElements: LiveData<List<PageElement>> = _profileElements

    /**
     * Only refreshProfile fills this stream, while profileElements is only filled by the initial
     * load in init.
     */
    private val _refreshedElements: MutableLiveData<List<PageElement>> = MutableLiveData()
    val refreshedElements: LiveData<List<PageElement>> = _refreshedElements

    private val _profileEvent: MutableLiveData<ProfileSnapshot> = MutableLiveData()
    val profileEvent: LiveData<ProfileSnapshot> = _profileEvent

    /**
     * Latest loaded profile, written by both load paths before their elements are built and read
     * by onDeleteAccountClicked.
     */
    private val _profile: MutableLiveData<Profile> = MutableLiveData()
    private val profile: LiveData<Profile> = _profile

    private val _billingRoute: MutableLiveData<BillingRoute> = MutableLiveData()
    val billingRoute: LiveData<BillingRoute> = _billingRoute

    init {
        addDisposable(fetchProfileUseCase.observeOptionalProfile()
            .subscribeOn(schedulerExecutor.io())
            .observeOn(schedulerExecutor.foreground())
            .doOnSuccess {
                // The screen is tracked only when a profile exists, so a signed-out user produces
                // no screen event here.
                when (it.isPresent) {
                    true -> trackProfileDetailsScreen()
                    false -> Unit
                }
            }
            .map {
                // An absent profile maps to an empty list, so the screen still gets a value, and
                // _profile keeps whatever it held before.
                when {
                    it.isPresent -> {
                        val newProfile = it.get()
                        // This is a direct value assignment, not postValue, so it depends on the
                        // observeOn(foreground) placed before this map.
                        this._profile.value = newProfile
                        profileElementProvider.buildElements(newProfile)
                    }
                    else -> emptyList()
                }
            }.subscribeBy({
                Logger.error("Failed to get user profile", it)
            }, {
                _profileElements.postValue(it)
            }))
    }

    fun editCardDetails() {
        trackActionItem(ProfileEditEvent.EDIT_CARD_DETAILS.event)
        // If either the token or the consumer number cannot be obtained, the error is logged and
        // no request is posted.
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                _editRequests.postValue(ProfileEditRequest.CardDetails(token, consumerNumber))
            }))
    }

    fun editDeliveryDetails() {
        trackActionItem(ProfileEditEvent.EDIT_DELIVERY_DETAILS.event)
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                _editRequests.postValue(ProfileEditRequest.DeliveryDetails(token, consumerNumber))
            }))
    }

    fun editEmail() {
        trackActionItem(ProfileEditEvent.EDIT_EMAIL.event)
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                _editRequests.postValue(ProfileEditRequest.Email(token, consumerNumber))
            }))
    }

    fun editPassword() {
        trackActionItem(ProfileEditEvent.EDIT_PASSWORD.event)
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                _editRequests.postValue(ProfileEditRequest.Password(token, consumerNumber))
            }))
    }

    fun editMemberDetails() {
        trackActionItem(ProfileEditEvent.EDIT_MEMBER_DETAILS.event)
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                _editRequests.postValue(ProfileEditRequest.MemberDetails(token, consumerNumber))
            }))
    }

    /**
     * There is no subscribeOn here, so the refresh use case decides where its work runs, and each
     * successful refresh tracks the screen again.
     */
    fun refreshProfile() =
        addDisposable(refreshProfileUseCase
            .refreshUserProfile()
            .observeOn(schedulerExecutor.foreground())
            .doOnSuccess { trackProfileDetailsScreen() }
            .map {
                this._profile.value = it
                profileElementProvider.buildElements(it)
            }.subscribeBy({
                Logger.error("Failed to get user profile", it)
            }, {
                _refreshedElements.postValue(it)
            }))

    fun trackScreen(screenType: Screen) = analytics.track(screenType)

    fun onDeleteAccountClicked() {
        analytics.track(ProfileDeleteAccountClickedEvent())

        // Does nothing if no profile has loaded yet, so an early tap emits no snapshot.
        profile.value?.let {
            _profileEvent.value = ProfileSnapshot(it)
        }
    }

    fun onBillingClicked() {
        analytics.track(AccountBillingClickEvent())
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                val route = BillingRoute(webLinkProvider.editCard(), token, consumerNumber)
                // A direct assignment is possible because both zipped sources observe on the
                // foreground scheduler, so the zip emits there.
                _billingRoute.value = route
            }))
    }

    fun editAccountDetails() {
        trackActionItem(ProfileEditEvent.EDIT_ACCOUNT_DETAILS.event)
        addDisposable(tokenAndConsumerNumber()
            .subscribeBy({
                Logger.error("Failed while getting user token details", it)
            }, { (token, consumerNumber) ->
                _editRequests.postValue(ProfileEditRequest.AccountDetails(token, consumerNumber))
            }))
    }

    private fun trackProfileDetailsScreen() = trackScreen(ScreenName.PROFILE_DETAILS.screen)

    private fun trackActionItem(item: ProfileActionItem) = analytics.track(item)

    /**
     * Waits for both sources. If consumerNumber() is empty, toSingle() fails with
     * NoSuchElementException, so the pair is never built and every caller only logs. For example,
     * a token "abc" with subscriptions whose first consumerId is "42" yields ("abc", "42").
     */
    private fun tokenAndConsumerNumber(): Single<Pair<String, String>> = Singles.zip(
        retrieveToken(), consumerNumber().toSingle()
    ) { token, consumerNumber -> token.accessToken to consumerNumber }

    /**
     * An empty subscription list makes first() throw inside flatMapMaybe, which reaches
     * subscribers as an error rather than an empty result.
     */
    private fun consumerNumber(): Maybe<String> = getStoredSubscriptionsUseCase.fetch()
        .flatMapMaybe { it.consumerNumberOf() }
        .observeOn(schedulerExecutor.foreground())

    // Empty when the first stored subscription has no consumer id.
    private fun List<Subscription>.consumerNumberOf(): Maybe<String> =
        first().consumerId?.let { Maybe.just(it) } ?: Maybe.empty()

    /**
     * singleOrError turns a token source that emits nothing into an error, so the zip above fails
     * instead of waiting.
     */
    private fun retrieveToken(): Single<AuthToken> = userTokenStorage.retrieveAuthToken()
        .subscribeOn(schedulerExecutor.io())
        .observeOn(schedulerExecutor.foreground())
        .singleOrError()

    /**
     * Wraps the cached profile so the delete-account flow receives it as a separate event.
     */
    class ProfileSnapshot(val profile: Profile)

    /**
     * The subclasses differ only in type, and the screen tells them apart by type. Each carries
     * the token's accessToken string, not the whole AuthToken.
     */
    sealed class ProfileEditRequest(val token: String, val consumerNumber: String) {
        class Email(token: String, consumerNumber: String) : ProfileEditRequest(token, consumerNumber)
        class Password(token: String, consumerNumber: String) : ProfileEditRequest(token, consumerNumber)
        class DeliveryDetails(token: String, consumerNumber: String) :
            ProfileEditRequest(token, consumerNumber)

        class AccountDetails(token: String, consumerNumber: String) :
            ProfileEditRequest(token, consumerNumber)

        class MemberDetails(token: String, consumerNumber: String) :
            ProfileEditRequest(token, consumerNumber)

        class CardDetails(token: String, consumerNumber: String) :
            ProfileEditRequest(token, consumerNumber)
    }
}
