/*
 * Loads the member's allocation and turns it into an optional footer line about the charge for
 * visits over the allowance, published as LiveData. refreshIfNeeded starts a load only before the
 * first result or after an error. The fetch is merged with a 500 ms timer so that Loading appears
 * only for slow responses, and the stream stops at the first Loaded. StateFactory maps the
 * Allocation to the text.
 */
package com.rallazo.app.ui.rebranded_inventory.view

import app.login.AllocationRepository
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallazo3.R
import app.inventory.Allocation
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import logging.logError
import app.resources.ResourceUtils.getFormattedString
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VisitChargePageElementViewModel @Inject constructor(
    private val acquireAllocationUseCase: AllocationRepository,
    private val stateFactory: State.Loaded.StateFactory,
    private val schedulerExecutor: SchedulerExecutor
) : BaseViewModel() {

    /**
     * Writable only inside this class; outside code reads state, which returns this same object.
     */
    var mutableState = MutableLiveData<State>()
        private set
    val state: LiveData<State>
        get() = mutableState

    private fun loadAllocation() {
        val responseWhenReady = acquireAllocationUseCase.fetchAllocation()
            .map(stateFactory::createLoadedState)
            .toSingle(State.Loaded(null))
        val loadingState = Observable.timer(LOADING_TIMEOUT, TimeUnit.MILLISECONDS, schedulerExecutor.background())
            .take(1)
            .map<State> { State.Loading }.single(State.Loading)

        val repeatedLoadingAndLoadingEvents = responseWhenReady.mergeWith(loadingState)
            .takeUntil {
                // Stop once the loaded state has arrived
                it is State.Loaded
            }

        val executed = repeatedLoadingAndLoadingEvents.observeOn(
            schedulerExecutor.foreground()
        ).subscribeBy(
            onError = { throwable ->
                logError("Failed to load allocation", throwable)
                mutableState.value = State.Error(throwable)
            },
            onNext = {
                mutableState.value = it
            }
        )

        addDisposable(executed)
    }

    fun refreshIfNeeded() {
        // Loading and Loaded both skip the reload, so this method never fetches a successful
        // result again.
        if (mutableState.value == null || mutableState.value is State.Error) {
            loadAllocation()
        }
    }

    companion object {
        private const val LOADING_TIMEOUT = 500L
    }

    sealed class State {
        object Loading : State()
        data class Error(val throwable: Throwable) : State()
        data class Loaded constructor(
            val content: CharSequence?
        ) : State() {

            class StateFactory @Inject constructor(private val context: Application) {
                /**
                 * Example: a fee formatted as "10.00" yields the resource text filled with
                 * "10.00"; a null or blank fee, or an unlimited entitlement, yields Loaded(null),
                 * so there is no footer text.
                 */
                fun createLoadedState(allocation: Allocation): State {
                    val charge = allocation.memberEntitlement?.visitCharge?.getFormattedFee()
                    return when {
                        charge.isNullOrBlank() || allocation.memberEntitlement?.isUnlimited == true -> {
                            Loaded(null)
                        }
                        else -> {
                            Loaded(
                                getFormattedString(
                                    context,
                                    R.string.allocation_footer_visits_over_allowance,
                                    charge
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
