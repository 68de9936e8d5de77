/*
 * A view model that loads an offer code and its offer outlet, turns them into a display `State`,
 * and reloads once after one minute. Each public load method calls `onCleared`, sets the code
 * source or the English flag, and then calls `loadData`. `loadData` calls `loadSingle`, which
 * fetches the outlet (swapped for an English version when `forceEnglish` is set), zips it with the
 * code and maps the factory's model to `Empty`, `Loaded` or `Expired`. `offerCodeSource` is
 * lateinit, so `loadFromToken` or `loadNewOfferCode` must run before `loadOffer` or
 * `loadOfferEnglish`. A failed English lookup sends a `Signal` on `event`.
 */
package com.rallazo.app.ui.offer_code

import android.app.Application
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.rallazo3.R
import app.common.livedata.Event
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import offer.details.OfferLaunchData
import logging.Logger
import app.login.OfferCodeLookup
import app.login.OfferCodeRepository
import app.offer2.GetEnglishOfferFromInventory
import app.offer2.OfferOutletRepository
import app.booking.ActiveOfferOutlet
import app.booking.OfferOutlet
import app.offercode2.OfferCodeParams
import scheduler.SchedulerExecutor
import app.ui.extensions.toValueHolder
import app.offer.OfferCode

class OfferCodeViewModel @Inject constructor (
    private val application: Application,
    private val fetchOfferOutlet: OfferOutletRepository,
    private val generateOfferCodeUseCase: OfferCodeRepository,
    private val getOfferCodeUseCase: OfferCodeLookup,
    private val offerCodeDisplayModelFactory: OfferCodeDisplayModel.OfferCodeDisplayModelFactory,
    private val schedulerExecutor: SchedulerExecutor,
    private val getEnglishOfferFromInventory: GetEnglishOfferFromInventory
) : BaseViewModel() {

    /**
     * `Expired` is chosen when the built model has no remaining offer time. `Empty` is chosen when
     * the outlet or the code is absent, or when loading fails.
     */
    sealed class State {
        object Empty : State()

        data class Loaded(
            val model: OfferCodeDisplayModel,
            val showProgressIndicator: Boolean
        ) : State()

        object Expired : State()
    }

    sealed class Args : Parcelable {
        abstract val outletId: Int
        abstract val offerId: Int
        abstract val guestsNumber: Int?

        @Parcelize
        data class Create(
            override val outletId: Int,
            override val offerId: Int,
            val offerType: Int,
            override val guestsNumber: Int? = null,
            val maxGuestsNumber: Int? = null,
            val isOffer: Boolean = false
        ) : Args() {
            companion object {
                /**
                 * `offerType` is parsed from a string, so a non-numeric value throws
                 * `NumberFormatException`. `guestsNumber` keeps its default of null.
                 */
                fun fromLaunchData(launchData: OfferLaunchData, isOffer: Boolean, maxGuestsNumber: Int?) =
                    Create(
                        outletId = launchData.outletId,
                        maxGuestsNumber = maxGuestsNumber,
                        offerType = Integer.parseInt(launchData.offerType),
                        offerId = launchData.offerId,
                        isOffer = isOffer
                    )
            }

            // The voucher threshold is read from an integer resource and passed as a count in
            // hours. Whether a new voucher is always created comes from a boolean resource.
            fun toOfferCodeParams(context: Context): OfferCodeParams = with(context) {
                OfferCodeParams(
                    outletId,
                    offerId,
                    offerType,
                    guestsNumber,
                    resources.getInteger(R.integer.hours_voucher_threshold).toLong(),
                    TimeUnit.HOURS,
                    alwaysCreateNew = resources.getBoolean(R.bool.always_create_new_voucher)
                )
            }
        }

        @Parcelize
        data class Show(
            override val outletId: Int,
            override val offerId: Int,
            override val guestsNumber: Int?,
            val tokenId: Int
        ) : Args() {
            companion object {
                fun fromActiveOffer(activeOffer: ActiveOfferOutlet): Show {
                    // Destructuring takes the outlet as the first component and the code as the
                    // second.
                    val (offerOutlet, offerCode) = activeOffer
                    return Show(
                        outletId = offerOutlet.outletId,
                        offerId = offerOutlet.offerId,
                        tokenId = offerCode.token.tokenId,
                        guestsNumber = offerCode.guestsNumber
                    )
                }
            }
        }
    }

    object Signal

    private val _state = MutableLiveData<State>()
    private val _event = MutableLiveData<Event<Signal>>()
    /**
     * Entries are keyed by the inventory item id. Outlets without one are never stored.
     */
    private val englishOfferCache = HashMap<Long, OfferOutlet>()

    val state: LiveData<State>
        get() = _state

    val event: LiveData<Event<Signal>>
        get() = _event

    private var forceEnglish = false
    /**
     * Reading this before one of the two source-setting loads throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var offerCodeSource: Maybe<OfferCode>
    /**
     * Once a generated code is stored here, `createSource` reuses it instead of requesting
     * another. Nothing in this class resets it.
     */
    private var offerCode: OfferCode? = null

    fun loadFromToken(args: Args.Show) {
        onCleared()
        offerCodeSource = getOfferCodeUseCase.fetchOfferCodeByTokenId(args.tokenId)
        loadData(args)
    }

    fun loadOffer(args: Args) {
        // The flag is read while loading, both in `fetchOutlet` and in the factory call. It must
        // therefore be set before `loadData` subscribes.
        forceEnglish = false
        onCleared()
        loadData(args)
    }

    fun loadOfferEnglish(args: Args) {
        forceEnglish = true
        onCleared()
        loadData(args)
    }

    fun loadNewOfferCode(args: Args.Create) {
        onCleared()
        offerCodeSource = createSource(args)
        loadData(args)
    }

    /**
     * The stream emits at most two states. For example, if the first load finishes at 2 seconds it
     * posts that state, and the reload at 60 seconds posts a second state and completes. If the
     * first load is still pending at 60 seconds, only the reload's state arrives.
     */
    private fun loadData(args: Args) {
        // After one minute the data is loaded again from the current offer code source.
        val timeout: Observable<State> =
            Observable
                .timer(1, TimeUnit.MINUTES, schedulerExecutor.background)
                .flatMapSingle { offerCodeSource.loadSingle(args) }

        // takeUntil ends the first load as soon as the one-minute reload emits its first state.
        val data: Observable<State> =
            timeout.publish { reload ->
                offerCodeSource
                    .loadSingle(args)
                    .toObservable()
                    .takeUntil(reload)
                    .mergeWith(reload)
            }
                .observeOn(schedulerExecutor.foreground)

        // A load error is logged and replaced by `Empty`, so the screen never keeps a stale state
        // after a failure.
        addDisposable(data.subscribeBy(
            onError = { error ->
                Logger.logError("Failed to load data for Voucher page", error)
                _state.postValue(State.Empty)
            },
            onNext = {
                _state.postValue(it)
            }
        ))
    }

    /**
     * This does nothing unless the current state is `Loaded`. It uses `setValue`, so it must run
     * on the main thread.
     */
    private fun showProgress() {
        _state.value.let { state ->
            if (state is State.Loaded) {
                _state.value = state.copy(showProgressIndicator = true)
            }
        }
    }

    private fun cacheOutlet(offerOutlet: OfferOutlet) {
        // Only outlets with an inventory item id are cached, matching the lookup in
        // `cachedOutlet`.
        offerOutlet.offer.inventoryItemId?.let { englishOfferCache[it] = offerOutlet }
    }

    private fun signalError() {
        // This notifies observers of a failed English lookup as a one-off event, separate from the
        // screen state.
        _event.value = Signal.toValueHolder()
    }

    /**
     * Because of `defer`, the stored-code check runs on each subscription. The one-minute reload
     * therefore reuses the code generated by the first load rather than generating a second one.
     */
    private fun createSource(args: Args.Create): Maybe<OfferCode> = Maybe.defer<OfferCode> {
        val code = offerCode
        if (code == null) {
            val params = args.toOfferCodeParams(application)
            generateOfferCodeUseCase
                .getOfferCode(params)
                .doOnSuccess { offerCode = it }
                .toMaybe()
        } else {
            Maybe.just(code)
        }
    }

    /**
     * Returns null when there is no inventory item id or no cached entry, which makes
     * `englishOutlet` fall through to the inventory lookup.
     */
    private fun cachedOutlet(offerOutlet: OfferOutlet): Maybe<OfferOutlet>? =
        offerOutlet.offer.inventoryItemId?.let { id ->
            englishOfferCache[id]?.let { Maybe.just(it) }
        }

    private fun englishOutlet(offerOutlet: OfferOutlet) = cachedOutlet(offerOutlet)
        ?: try {
            getEnglishOfferFromInventory.execute(offerOutlet).toMaybe()
        } catch (e: Exception) {
            Maybe.error<OfferOutlet>(e)
        }

    // Falls back to the original offer outlet when the English one can't be loaded.
    private fun englishOrFallback(offerOutlet: OfferOutlet) = englishOutlet(offerOutlet)
        .doOnSubscribe { showProgress() }
        .doOnError {
            // Clearing the flag makes the factory build non-English captions for the fallback
            // outlet. Later reloads also stop trying English.
            forceEnglish = false
            signalError()
            Logger.logWarning("Error while loading English inventory item", it)
        }
        .doOnSuccess(::cacheOutlet)
        .onErrorReturn { offerOutlet }

    private fun fetchOutlet(args: Args) =
        fetchOfferOutlet
            .getOfferOutlet(args.offerId, args.outletId)
            .flatMap { if (forceEnglish) englishOrFallback(it) else Maybe.just(it) }

    /**
     * If either the outlet or the code `Maybe` completes empty, the zip completes empty and
     * `toSingle` yields `Empty`.
     */
    private fun Maybe<OfferCode>.loadSingle(args: Args): Single<State> =
        fetchOutlet(args)
            .zipWith(this) { offerOutlet, offerCode ->
                offerCodeDisplayModelFactory
                    .create(
                        offer = offerOutlet.offer,
                        outlet = offerOutlet.outlet,
                        offerCode = offerCode,
                        forceEnglishCaptions = forceEnglish
                    ).let { model ->
                        if (model.isRemainingOfferTimeNull()) State.Expired
                        else State.Loaded(model, showProgressIndicator = false)
                    }
            }
            .toSingle(State.Empty)
}
