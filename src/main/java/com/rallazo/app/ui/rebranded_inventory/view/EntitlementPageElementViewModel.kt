/*
 * Decides which entitlement panel, if any, to show for an inventory item, and publishes the result
 * as LiveData. load fetches the card, then takes the subscription path for items flagged isBandA
 * and the allocation path otherwise. Each path ends in a Loaded variant: Premium, Deluxe or
 * Hidden. A 500 ms timer merged with that fetch emits Loading only when the data is slow, and any
 * error in the chain becomes Error. The subscription is handed to addDisposable.
 */
package com.rallazo.app.ui.rebranded_inventory.view

import app.login.AllocationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.service2.CardApi
import app.solmerix.ConsumerInventoryItem
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import logging.logError
import scheduler.SchedulerExecutor
import network.ListRequestSource
import app.subscription.Subscription
import viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EntitlementPageElementViewModel @Inject constructor(
    private val getInventoryItemWithPrice: CardApi,
    private val acquireAllocationUseCase: AllocationRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val getSubscriptionsStorage: ListRequestSource
) : BaseViewModel() {

    private val mutableState = MutableLiveData<State>()

    val state: LiveData<State> = mutableState

    fun load(inventoryItemId: String) {
        // single turns the one-shot timer into a Single so it can be merged with the Single from
        // loadData.
        val loading = Observable.timer(LOADING_TIMEOUT, TimeUnit.MILLISECONDS, schedulerExecutor.background())
            .take(1L)
            .map<State> { State.Loading }
            .single(State.Loading)
        // Example: if the data returns after 200 ms, Loaded comes first, takeUntil completes the
        // stream and the timer is dropped, so Loading never shows; if it takes 800 ms, Loading is
        // posted at 500 ms and Loaded replaces it at 800 ms.
        val loaded = loadData(inventoryItemId).mergeWith(loading).takeUntil {
            it is State.Loaded
        }

        val disposable = loaded.observeOn(schedulerExecutor.foreground()).subscribeBy(onError = { throwable ->
            logError("Failed to load data for the component", throwable)
            mutableState.value = State.Error
        }) {
            mutableState.value = it
        }

        addDisposable(disposable)
    }

    private fun loadData(inventoryItemId: String): Single<State> {
        return getInventoryItemWithPrice.fetchCard(inventoryItemId).flatMap {
                data ->
            if (data.inventoryItem.isBandA) loadPremiumState(data) else loadDefaultState()
        }
    }

    /**
     * An empty Maybe, meaning there is no subscription, gives Hidden instead of a Deluxe state.
     */
    private fun loadPremiumState(inventoryItem: ConsumerInventoryItem): Single<State> {
        return loadSubscriptions().map { balance ->
            buildPremiumState(inventoryItem, balance)
        }.toSingle(State.Loaded.Hidden)
    }

    private fun loadSubscriptions(): Maybe<Subscription> {
        return getSubscriptionsStorage
            .fetch()
            .flatMapMaybe { subscriptions ->
                val subscription = subscriptions.firstOrNull()
                // fromCallable yields an empty Maybe when the list is empty, because firstOrNull
                // then returns null.
                Maybe.fromCallable { subscription }
            }
    }

    private fun loadDefaultState(): Single<State> {
        // An empty allocation Maybe and a null memberEntitlement both give Premium with cost "1"
        // and no balance.
        val defaultPremium = State.Loaded.Premium("1")
        return acquireAllocationUseCase.fetchAllocation().map<State> { allocation ->
            val entitlement = allocation.memberEntitlement ?: return@map defaultPremium

            // Unlimited is checked first, so it shows even when remaining is 0; remaining 3 gives
            // Specific("3"), and 0 or less gives Hidden.
            when {
                entitlement.isUnlimited -> defaultPremium.copy(
                    entitlementBalance = Allowance.Unlimited
                )

                entitlement.remaining > 0 -> defaultPremium.copy(
                    entitlementBalance = Allowance.Specific(
                        entitlement.remaining.toString()
                    )
                )

                // No visits remaining
                else -> State.Loaded.Hidden
            }
        }.toSingle(defaultPremium)
    }

    private fun buildPremiumState(inventoryItem: ConsumerInventoryItem, it: Subscription): State = with(it) {
        val entitlementBalance = entitlementBalances.firstOrNull()
        val balance = entitlementBalance?.balance
        val isUnlimited = balance?.isUnlimited ?: false
        val allowanceText = balance?.amount

        when {
            // Without an amount, and not unlimited, only the cost is shown; toInt drops any
            // fraction, so a price of 25.99 becomes "25".
            allowanceText == null && !isUnlimited -> State.Loaded.Deluxe(
                entitlementCost = inventoryItem.getSelectedPrice()?.amount?.toInt()?.toString()
            )

            // Unlimited wins over any amount, because this branch is tested before the amount
            // check.
            isUnlimited -> {
                State.Loaded.Deluxe(
                    entitlementCost = inventoryItem.getSelectedPrice()?.amount?.toInt()?.toString(),
                    entitlementBalance = Allowance.Unlimited
                )
            }

            // An amount of 4.0 shows as "4"; an amount of zero or less falls through to Hidden.
            allowanceText != null && allowanceText > 0 -> {
                State.Loaded.Deluxe(
                    entitlementCost = inventoryItem.getSelectedPrice()?.amount?.toInt()?.toString(),
                    entitlementBalance = Allowance.Specific(
                        allowanceText.toInt().toString()
                    )
                )
            }
            // No balance left
            else -> State.Loaded.Hidden
        }
    }

    sealed class Allowance {
        object Unlimited : Allowance()
        data class Specific(val value: String) : Allowance()
    }

    /**
     * Premium always carries a cost string while Deluxe may have none; Hidden carries no data.
     */
    sealed class State {
        sealed class Loaded : State() {
            data class Premium(
                val entitlementCost: String,
                val entitlementBalance: Allowance? = null
            ) : Loaded()

            data class Deluxe(
                val entitlementCost: String? = null,
                val entitlementBalance: Allowance? = null
            ) : Loaded()

            object Hidden : Loaded()
        }

        object Loading : State()
        object Error : State()
    }

    private companion object {
        private const val LOADING_TIMEOUT = 500L
    }
}
