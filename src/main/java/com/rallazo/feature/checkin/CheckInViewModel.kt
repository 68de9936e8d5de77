/*
 * Holds the check-in screen's state in one LiveData and moves it between pages built by
 * CheckInPageFactory. loadCheckIn picks either the check-in page or, for a stored unexpired
 * check-in, an access card redrawn each second. The fragment's actions start one-second Rx timers,
 * which end in a confirm, summary or removal state. Timers run on schedulerExecutor.background and
 * deliver on foreground. Countdowns sit in their own CompositeDisposable so that removal can stop
 * them alone.
 */
package com.rallazo.feature.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.inventory.CheckInState
import app.list.PageElement
import com.rallazo.feature.checkin.CheckInViewModel.UiState.Expired
import com.rallazo.feature.checkin.CheckInViewModel.UiState.Idle
import com.rallazo.feature.checkin.CheckInViewModel.UiState.Loaded
import com.rallazo.feature.checkin.CheckInViewModel.UiState.Loading
import com.rallazo.feature.checkin.CheckInViewModel.UiState.Removed
import checkin.CheckedInDataStore
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger
import scheduler.SchedulerExecutor

class CheckInViewModel @Inject constructor(
    private val elementFactory: CheckInPageFactory,
    private val checkedInDataStore: CheckedInDataStore,
    private val schedulerExecutor: SchedulerExecutor
) : ViewModel() {

    /**
     * Set only by loadCheckIn, and startAccessPolling and startRemoveCheckIn read it. loadCheckIn
     * must therefore run first, or reading it throws.
     */
    private lateinit var id: String

    /**
     * Written by the fragment when a tab is shown, and read back on each tick of the access
     * countdown.
     */
    var tab: Tab? = null

    /**
     * Replaced, never changed in place, by setGuestNumber and startSlotUpdates. The check-in,
     * summary and confirm pages are built from it.
     */
    private var slot = Slot(24, 0, 0, 0, 0)

    private val disposables = CompositeDisposable()

    /**
     * Kept apart from disposables so startRemoveCheckIn can stop countdowns without cancelling its
     * own timer.
     */
    private val countdownDisposables = CompositeDisposable()

    private val state = MutableLiveData<UiState>()
    private val stateLiveData: LiveData<UiState> = state

    /**
     * Moves the slot's guest number by the counter's step (-1 or +1) and rebuilds the check-in page
     * from the updated slot at once.
     */
    fun setGuestNumber(number: Int) {
        slot = slot.withGuestNumber(slot.guestNumber + number)
        val uiState = Loaded(
            elements = elementFactory.buildCheckInPage(slot),
            subtitle = "[Lounge / Outlet Name]"
        )
        // postValue works from any thread; values posted before the main thread delivers them
        // collapse into the last one.
        state.postValue(uiState)
    }

    fun loadCheckIn(id: String) {
        this.id = id
        // Inside run, the stored CheckInState is this. A null entry and an expired one both fall
        // back to the default page.
        checkedInDataStore.get(id).run {
            when {
                this == null -> {
                    postDefaultElements()
                }
                isExpired() -> {
                    postDefaultElements()
                }
                else -> {
                    beginAccess(this)
                }
            }
        }
    }

    /**
     * The parameter state shadows the LiveData field, which is why the field is reached as
     * this.state. Inside run, tab still means the view model's property, since LiveData has none.
     */
    private fun beginAccess(state: CheckInState) {
        this.state.run {
            // This setValue, and the one in startCountdown's doOnSubscribe, need the main thread,
            // so loadCheckIn must be called there.
            setValue(Loading)

            tab = Tab.ACCESS

            // The lambda runs on every tick and reads tab and hoursRemaining afresh. A tab the
            // user picked therefore stays selected, and the pair's first value ends the card once
            // it has expired.
            startCountdown {
                val user = CheckedInData(
                    user = "Ms Jane Sample",
                    guestNumber = 2,
                    hoursUntilExpired = state.hoursRemaining()
                )
                val elements = elementFactory.buildDigitalCardPage(
                    data = user
                )
                state to Loaded(
                    elements = elements,
                    subtitle = "[Lounge / Outlet Name]",
                    tab = tab
                )
            }
        }
    }

    /**
     * Draws once on subscribe, then redraws every A_SECOND until disposed. Each call adds another
     * timer to countdownDisposables, and earlier ones keep running until startRemoveCheckIn or
     * onCleared.
     */
    private fun startCountdown(
        checkedState: () -> Pair<CheckInState, Loaded>
    ) {
        // interval never completes on its own, so ticks continue until the composite is cleared.
        Observable.interval(A_SECOND, TimeUnit.SECONDS, schedulerExecutor.background)
            .doOnSubscribe {
                // immediate update
                checkedState().run {
                    state.setValue(second)
                }
            }
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                onError = { e ->
                    Logger.error("Failed to update UI while running timer", e)
                },
                onComplete = {
                    state.postValue(Expired)
                },
                onNext = {
                    // update ui with time remaining
                    checkedState().run {
                        when {
                            first.isExpired() -> {
                                state.postValue(Expired)
                            }

                            else -> {
                                state.postValue(second)
                            }
                        }
                    }
                }
            )
            .addTo(countdownDisposables)
    }

    fun startAccessPolling() {
        // interval with take(1) emits once, after one second, and then completes. An error instead
        // posts the lounge summary page for the current slot.
        Observable.interval(1L, TimeUnit.SECONDS, schedulerExecutor.background)
            .take(1L)
            .doOnSubscribe {
                state.setValue(Loading)
            }
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                onError = {
                    // present summary page
                    val elements = elementFactory.buildLoungeSummaryPage(slot)

                    state.postValue(
                        Loaded(
                            elements = elements,
                            subtitle = "[Lounge / Outlet Name]"
                        )
                    )
                },
                onNext = {
                    // todo: get user data for state
                    checkedInDataStore.fetch(id).run {

                        // The fetched value is this inside run. The countdown pairs it so that its
                        // own expiry ends the card. With no tab, the list shows, and showDone
                        // reveals the done button.
                        startCountdown {
                            var user = CheckedInData(
                                user = "Ms Jane Sample",
                                guestNumber = 2,
                                hoursUntilExpired = hoursRemaining(Date())
                            )
                            val elements =
                                elementFactory.buildDigitalCardHeaderPage(
                                    data = user
                                )
                            this to Loaded(
                                elements = elements,
                                subtitle = "[Lounge / Outlet Name]",
                                showDone = true
                            )
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    fun startRemoveCheckIn() {
        // Stops running countdowns first so that no later tick overwrites Removed. clear, unlike
        // dispose, leaves the composite usable for new countdowns.
        countdownDisposables.clear()
        // Emits once after one second and completes. Completion posts Removed before deleting the
        // stored check-in, and the fragment answers Removed with the exit dialog. An error posts
        // Idle, which is shown as an info dialog.
        Observable.timer(1L, TimeUnit.SECONDS, schedulerExecutor.background)
            .doOnSubscribe {
                state.setValue(Loading)
            }
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                onError = {
                    state.postValue(Idle)
                },
                onComplete = {
                    state.postValue(Removed)
                    checkedInDataStore.remove(id)
                }
            )
            .addTo(disposables)
    }

    fun startSlotUpdates() {
        // The summary page shows at subscribe. The single emission then stores the next slot and
        // shows its confirm page, and an error shows the lounge summary page.
        Observable.interval(1L, TimeUnit.SECONDS, schedulerExecutor.background)
            .take(1L)
            .doOnSubscribe {
                val elements = elementFactory.buildSummaryPage(slot)
                state.setValue(
                    Loaded(
                        elements = elements,
                        subtitle = "[Lounge / Outlet Name]"
                    )
                )
            }
            .map {
                // next slot
                val start = slot.guestNumber * 10
                // Example: guest number 2 gives start 20, end 30 and step 10. This runs on the
                // background scheduler, before observeOn.
                slot.copy(step = 10, start = start, end = start + 10)
            }
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(
                onError = {
                    val elements = elementFactory.buildLoungeSummaryPage(slot)
                    state.postValue(
                        Loaded(
                            elements = elements,
                            subtitle = "[Lounge / Outlet Name]"
                        )
                    )
                },
                onNext = { model ->
                    slot = model
                    val elements = elementFactory.buildConfirmPage(model)
                    state.postValue(
                        Loaded(
                            elements = elements,
                            subtitle = "[Lounge / Outlet Name]"
                        )
                    )

                }
            )
            .addTo(disposables)
    }

    private fun postDefaultElements() {
        val elements = elementFactory.buildCheckInPage(slot)
        state.postValue(
            Loaded(
                elements = elements,
                subtitle = "[Lounge / Outlet Name]"
            )
        )
    }

    override fun onCleared() {
        // Clears both composites so that no timer posts after the view model is gone.
        disposables.clear()
        countdownDisposables.clear()
    }

    fun getState(): LiveData<UiState> {
        return stateLiveData
    }

    sealed class UiState {
        /**
         * The defaults mean an empty list, no subtitle, no done button and, with tab null, no tab
         * bar.
         */
        data class Loaded(
            val elements: List<PageElement> = emptyList(),
            val subtitle: CharSequence? = null,
            val showDone: Boolean = false,
            val tab: Tab? = null
        ) : UiState()

        object Loading : UiState()
        object Expired : UiState()
        object Removed : UiState()
        object Idle : UiState()

        data class Error(val message: String) : UiState()
    }

    private companion object {
        /**
         * Tick period of startCountdown, in seconds.
         */
        const val A_SECOND = 1L
    }

}
