/*
 * Works out which call-to-action a redemption screen should show for a selected lounge or offer,
 * and publishes it as a CheckInState through LiveData. onLoungeSelected and onOfferSelected read
 * the optional profile and fetch the lounge or offer outlet. Both paths then meet in
 * handleKnownFlows, which picks a state from the item's redemption type. subscribeState is the
 * single exit: it moves results to the foreground scheduler and turns errors and empty results
 * into HiddenState before setting the value. trackLoungeEvent and trackOfferEvent run their own
 * lookups only to send analytics events, and every subscription is registered with addDisposable.
 */
package com.rallazo.app.ui.redemption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import checkin.CheckedInDataStore
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.offer_code.OfferCodeViewModel
import com.rallazo3.R
import app.login.RatingEligibilityUseCase
import app.newfeatures.FeatureToggle
import app.inventory.InventoryItemExtendedData
import app.inventory.Lounge
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Callable
import javax.inject.Inject
import lounge.LoungeCodeFinder
import app.offer2.OfferOutletRepository
import offer.details.OfferLaunchData
import functional.Maybe as OptionalValue
import app.booking.OfferOutlet
import app.profile4.Profile
import app.analytics2.DmcEvent
import app.analytics2.GenerateCodeOfferEvent
import app.analytics2.CheckInButtonPresenter
import app.analytics2.TrackEventAdapter
import app.dialog2.DialogPolicy
import scheduler.SchedulerExecutor
import analytics.EventTracker
import analytics.ScreenName
import app.usecase.UserProfileProvider
import viewmodel.BaseViewModel

class RedemptionCTAViewModel @Inject constructor(
    private val instantReviewStorage: DialogPolicy,
    private val fetchOfferOutlet: OfferOutletRepository,
    private val fetchProfileUseCase: UserProfileProvider,
    private val fetchLounge: LoungeCodeFinder,
    private val shouldShowDMCCard: RatingEligibilityUseCase,
    private val analytics: EventTracker,
    private val newFeaturesManager: FeatureToggle,
    private val checkedInDataStore: CheckedInDataStore,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {
    /**
     * Written only by subscribeState and handed to observers through the read-only state property.
     */
    private val mutableState =
        MutableLiveData<CheckInButtonPresenter.CheckInState>()

    val state: LiveData<CheckInButtonPresenter.CheckInState> =
        mutableState

    /**
     * Builds the analytics event from the lounge code and name for trackLoungeEvent.
     */
    private fun toLoungeTrackData(it: Lounge): DmcEvent =
        DmcEvent(it.loungeCode, it.name)

    private fun buildOfferTrackData(
        launchData: OfferLaunchData,
        offerOutlet: OfferOutlet
    ): GenerateCodeOfferEvent {
        // Event fields are the outlet name, the launch location id and the offer category name, in
        // that order.
        return GenerateCodeOfferEvent(
            offerOutlet.outlet.name,
            launchData.locationId,
            offerOutlet.offer.category.name
        )
    }

    /**
     * Builds the voucher state for an OfferPlatform item and is reached only through deferFlow, so
     * the outlet fetch starts at subscription time. If either id in the item's code is null, no
     * fetch happens and the result is HiddenState. An empty outlet lookup leaves the Maybe empty,
     * which subscribeState also turns into HiddenState.
     */
    private fun fetchOfferFlow(
        extendedData: InventoryItemExtendedData,
        model: RedemptionCTAViewModel,
        portLocationId: String
    ): Maybe<CheckInButtonPresenter.CheckInState> {
        val offerOutletId = extendedData.code.offerOutletId
        val outletId = extendedData.code.outletId
        return (if (offerOutletId != null && outletId != null) {
            model.fetchOfferOutlet.getOfferOutlet(
                offerOutletId,
                outletId
            )
                .map {
                    createOfferCodeState(
                        offerOutletId,
                        outletId,
                        portLocationId,
                        extendedData,
                        it
                    )
                }
        } else Maybe.just(CheckInButtonPresenter.CheckInState.HiddenState))
    }

    /**
     * Precondition: both ids are non-null, as fetchOfferFlow checks before calling; the !! throws
     * otherwise. The voucher args combine the ids, the fetched offer type, the port location id,
     * the item's offer flag and its max guest count.
     */
    private fun createOfferCodeState(
        offerOutletId: Int?,
        outletId: Int?,
        portLocationId: String,
        extendedData: InventoryItemExtendedData,
        offerOutlet: OfferOutlet
    ) = CheckInButtonPresenter.CheckInState.VoucherFlow(
        OfferCodeViewModel.Args.Create.fromLaunchData(
            OfferLaunchData(
                offerOutletId!!,
                outletId!!,
                offerOutlet.offerType,
                portLocationId
            ),
            extendedData.isOffer,
            extendedData.redemption.maxGuests
        )
    )

    /**
     * Looks up the lounge, observed on the foreground scheduler, then maps it to a state; an empty
     * lookup stays empty.
     */
    private fun resolveLoungeFlow(
        model: RedemptionCTAViewModel,
        loungeCode: String,
        optionalProfile: OptionalValue<Profile>
    ): Maybe<CheckInButtonPresenter.CheckInState> {
        return model.getLounge(loungeCode).flatMap {
            resolveLoungeState(optionalProfile, model, loungeCode, it)
        }
    }

    private fun resolveLoungeState(
        optionalProfile: OptionalValue<Profile>,
        model: RedemptionCTAViewModel,
        loungeCode: String,
        lounge: Lounge
    ): Maybe<CheckInButtonPresenter.CheckInState> {
        // Without extended data there is no redemption type to dispatch on, so the button is
        // hidden before the profile is even read.
        val code = lounge.extendedData
            ?: return Maybe.just(CheckInButtonPresenter.CheckInState.HiddenState)
        val profile: Profile? = optionalProfile.get()
        // When the feature toggle is on, every lounge with extended data gets the check-in button,
        // even with no profile; otherwise the redemption type and profile decide.
        return (
                if (model.newFeaturesManager.isEnabled())
                    Maybe.just(model.buildLoungeCheckInState(loungeCode))
                else
                    model.handleKnownFlows(profile, lounge.portLocationId, code, lounge.name)
                )
    }

    /**
     * Same shape as the lounge path, but the fetched outlet's offer supplies the extended data.
     */
    private fun resolveOfferFlow(
        model: RedemptionCTAViewModel,
        offerLaunchData: OfferLaunchData,
        optionalProfile: OptionalValue<Profile>
    ): Maybe<CheckInButtonPresenter.CheckInState> {
        return model.fetchOfferOutlet.getOfferOutlet(
            offerLaunchData.offerId,
            offerLaunchData.outletId
        )
            .flatMap {
                resolveOfferState(model, optionalProfile, offerLaunchData, it)
            }
    }

    private fun resolveOfferState(
        model: RedemptionCTAViewModel,
        optionalProfile: OptionalValue<Profile>,
        offerLaunchData: OfferLaunchData,
        offerOutlet: OfferOutlet
    ): Maybe<CheckInButtonPresenter.CheckInState> {

        val code = offerOutlet.offer.extendedData
            ?: return Maybe.just(CheckInButtonPresenter.CheckInState.HiddenState)

        // No name is passed, so an offer whose type is RedemptionInstructions ends up hidden in
        // handleKnownFlows.
        return model.handleKnownFlows(
            optionalProfile.get(),
            offerLaunchData.locationId,
            code,
            null
        )
    }

    private fun buildLoungeCheckInState(loungeCode: String): CheckInButtonPresenter.CheckInState {
        val flow = CheckInButtonPresenter.CheckInState.CheckInFlow(loungeCode, R.string.checkin_checkin_lounge)

        // An absent or expired check-in keeps the check-in label, while an active one switches to
        // viewing it; for example, a stored check-in that has not expired gives checkin_view.
        val checkIn = checkedInDataStore.get(loungeCode)
        return if (checkIn == null || checkIn.isExpired()) {
            flow.copy(label = R.string.checkin_checkin_lounge)
        } else {
            flow.copy(label = R.string.checkin_view)
        }
    }

    private fun buildDmcState(profile: Profile):
            CheckInButtonPresenter.CheckInState.DMCFlow {
        // App version checked against the DMC card rules
        val show = shouldShowDMCCard.shouldShowRating(
            profile,
            "6.29.0",
            isRallaZoBuild()
        )
        // The DMC state always carries the profile; the flag from shouldShowRating only tells
        // whether the card is shown.
        return CheckInButtonPresenter.CheckInState.DMCFlow(show, profile)
    }

    /**
     * Every lounge lookup, for state or tracking, goes through here, so its result is observed on
     * the foreground scheduler.
     */
    private fun getLounge(loungeCode: String) =
        fetchLounge.findByCode(loungeCode)
            .observeOn(schedulerExecutor.foreground)

    /**
     * Chooses the state from the redemption type; a null profile always yields HiddenState,
     * whatever the type.
     */
    private fun handleKnownFlows(
        profile: Profile?,
        portLocationId: String,
        extendedData: InventoryItemExtendedData,
        name: String?
    ): Maybe<CheckInButtonPresenter.CheckInState> {
        return (profile?.let {
            val type = extendedData.redemption.type
            when {
                // SubscriptionAccessKey needs the profile itself, which is non-null inside this
                // let.
                type == InventoryItemExtendedData.Redemption.RedemptionType.SubscriptionAccessKey ->
                    Maybe.just(
                        buildDmcState(profile)
                    )
                // OfferPlatform fetches the outlet lazily via deferFlow.
                type == InventoryItemExtendedData.Redemption.RedemptionType.OfferPlatform ->
                    deferFlow(extendedData, portLocationId)
                // UndefinedType is matched with is, as a type rather than a single value, so any
                // instance of it hides the button.
                type is InventoryItemExtendedData.Redemption.RedemptionType.UndefinedType ->
                    Maybe.just(
                        CheckInButtonPresenter.CheckInState.HiddenState
                    )
                // Only the lounge path supplies a name; the offer path passes null, so this type
                // shows the access-lounge state for lounges only.
                type == InventoryItemExtendedData.Redemption.RedemptionType.RedemptionInstructions ->
                    if (name != null)
                        Maybe.just(createCodeRequiredState(name))
                    else Maybe.just(CheckInButtonPresenter.CheckInState.HiddenState)
                else ->
                    Maybe.just(CheckInButtonPresenter.CheckInState.HiddenState)
            }
        } ?: Maybe.just(CheckInButtonPresenter.CheckInState.HiddenState))
    }

    /**
     * Order matters here. observeOn moves results to the foreground scheduler, and onErrorReturn
     * swaps failures for HiddenState. toSingle then turns an empty Maybe into HiddenState, so each
     * selection sets the LiveData exactly once. DmcFlowErrorLogger is the error handler and
     * setValue the success handler.
     */
    private fun subscribeState(
        stateSource: Maybe<CheckInButtonPresenter.CheckInState>
    ) = addDisposable(
        stateSource.observeOn(schedulerExecutor.foreground)
            .onErrorReturn(this::fallbackState)
            .toSingle(CheckInButtonPresenter.CheckInState.HiddenState)
            .subscribeBy(
                DmcFlowErrorLogger,
                mutableState::setValue
            )
    )

    /**
     * The error itself is dropped; any failure simply hides the button.
     */
    private fun fallbackState(it: Throwable): CheckInButtonPresenter.CheckInState =
        CheckInButtonPresenter.CheckInState.HiddenState

    /**
     * Tracking is independent of the state flow: a missing lounge only logs a warning, a failure
     * logs an error, and a found lounge is sent through TrackEventAdapter.
     */
    fun trackLoungeEvent(loungeCode: String) {
        val trackData: Maybe<DmcEvent> = getLounge(loungeCode)
            .map(this::toLoungeTrackData)

        val observed = trackData.observeOn(schedulerExecutor.foreground)

        val tracker = TrackEventAdapter(analytics)
        addDisposable(
            observed.subscribeBy(
                LoungeTrackErrorLogger,
                LoungeEmptyTrackLogger,
                tracker
            )
        )
    }

    /**
     * Records the offer-details view and the offer-code screen before the fetch, so both happen
     * even when the outlet lookup fails or is empty.
     */
    fun trackOfferEvent(offerLaunchData: OfferLaunchData) {
        instantReviewStorage.onOfferDetailsViewed()
        analytics.track(ScreenName.OFFER_CODE.screen)

        val trackData: Maybe<GenerateCodeOfferEvent> =
            fetchOfferOutlet.getOfferOutlet(
                offerLaunchData.offerId,
                offerLaunchData.outletId
            )
                .map { this.buildOfferTrackData(offerLaunchData, it) }

        val observed = trackData.observeOn(schedulerExecutor.foreground)

        val tracker = TrackEventAdapter(analytics)
        addDisposable(
            observed.subscribeBy(
                OfferTrackErrorLogger,
                OfferEmptyTrackLogger,
                tracker
            )
        )
    }

    /**
     * Each call starts a new subscription whose result becomes the current state value.
     */
    fun onLoungeSelected(loungeCode: String) {
        val model = this
        val stateSource = fetchProfileUseCase.observeOptionalProfile()
            .flatMapMaybe { resolveLoungeFlow(model, loungeCode, it) }

        subscribeState(stateSource)
    }

    /**
     * Resolves from the outlet named by the launch data instead of a lounge code.
     */
    fun onOfferSelected(offerLaunchData: OfferLaunchData) {
        val model = this
        val stateSource = fetchProfileUseCase.observeOptionalProfile()
            .flatMapMaybe {
                resolveOfferFlow(model, offerLaunchData, it)
            }

        subscribeState(stateSource)
    }

    /**
     * Maybe.defer postpones fetchOfferFlow, including reading the ids, until the returned Maybe is
     * subscribed.
     */
    private fun deferFlow(
        extendedData: InventoryItemExtendedData,
        portLocationId: String
    ): Maybe<CheckInButtonPresenter.CheckInState> {
        val model = this
        return Maybe.defer(Callable {
            fetchOfferFlow(extendedData, model, portLocationId)
        })
    }

    /**
     * The access-lounge state carries only the lounge name.
     */
    private fun createCodeRequiredState(name: String) =
        CheckInButtonPresenter.CheckInState.AccessLoungeFlow(name)
}
