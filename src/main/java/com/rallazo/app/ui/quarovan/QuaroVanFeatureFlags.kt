/*
 * Computes five travel-service switches and an any-enabled summary once, at construction, and
 * exposes them through plain getters that never re-read storage. Four switches come straight from
 * boolean entries in the key-value store. The tax-refund switch also needs the first stored
 * subscription, a live session and the PP brand. Because the subscription list is fetched with a
 * blocking call, constructing the class blocks its thread until that fetch finishes.
 */
package com.rallazo.app.ui.quarovan

import app.config4.Brand
import app.config4.EnvironmentConfig
import network.ListRequestSource
import storage.KeyValueStore
import app.usecase.SessionCheckUseCase
import javax.inject.Inject

class QuaroVanFeatureFlags @Inject constructor(
        appDetails: EnvironmentConfig,
        keyValueStore: KeyValueStore,
        isUserLoggedIn: SessionCheckUseCase,
        getSubscriptionsStorage: ListRequestSource
) {
    private val carRentalEnabled = keyValueStore.getBoolean(CAR_RENTAL, true)
    private val dutyFreeShoppingEnabled = keyValueStore.getBoolean(DUTY_FREE_SHOPPING, true)
    private val airportTransferEnabled = keyValueStore.getBoolean(AIRPORT_TRANSFER, true)
    private val meetAndGreetEnabled = keyValueStore.getBoolean(MEET_AND_GREET, false)
    /**
     * Only the first list entry counts, and an empty list yields false. The conditions
     * short-circuit, so with a null consumerId neither the session nor the store is consulted.
     */
    private val taxRefundEnabled = getSubscriptionsStorage.fetch().blockingGet().firstOrNull()
            ?.let {
                it.consumerId != null &&
                        isUserLoggedIn.hasSession() &&
                        appDetails.brand == Brand.PP &&
                        keyValueStore.getBoolean(TAX_REFUND, false)
            } ?: false
    private val anyServiceEnabled = (carRentalEnabled ||
            airportTransferEnabled ||
            dutyFreeShoppingEnabled ||
            meetAndGreetEnabled ||
            taxRefundEnabled)

    fun isAnyServiceEnabled() = anyServiceEnabled

    fun isCarRentalEnabled() = carRentalEnabled

    fun isDutyFreeShoppingEnabled() = dutyFreeShoppingEnabled

    fun isAirportTransferEnabled() = airportTransferEnabled

    fun isMeetAndGreetEnabled() = meetAndGreetEnabled

    fun isTaxRefundEnabled() = taxRefundEnabled

    companion object {
        private const val CAR_RENTAL = "CAR_RENTAL"
        private const val DUTY_FREE_SHOPPING = "DUTY_FREE_SHOPPING"
        private const val AIRPORT_TRANSFER = "AIRPORT_TRANSFER"
        private const val MEET_AND_GREET = "MEET_AND_GREET"
        private const val TAX_REFUND = "TAX_REFUND"
    }
}
