/*
 * Reads the stored subscriptions from a LocationStore under a fixed key on every call and converts
 * each entry to a Subscription. The status string is turned into an AccessOnPaymentCardStatus
 * through fromValue. When nothing is stored, the result is an empty list.
 */
package app.subscription2

import app.subscription.AccessOnPaymentCardStatus
import app.subscription.Subscription
import javax.inject.Inject
import cache.LocationStore

class SubscriptionRepository @Inject constructor(
    private val secureStore: LocationStore<StoredSubscriptions>
){
    fun getSubscriptions(): List<Subscription> = readStoredSubscriptions()

    private fun readStoredSubscriptions(): List<Subscription> {
        val stored = secureStore.read(KEY_SUBSCRIPTIONS)

        return stored?.toSubscriptions()
            ?: emptyList()
    }

    private fun StoredSubscriptions.toSubscriptions() =
        subscriptions.map {
            Subscription(id =  it.id,
                productId = it.productId,
                accessOnPaymentCardStatus = AccessOnPaymentCardStatus.fromValue(it.accessOnPaymentCardStatus),
                consumerId = it.consumerId,
                null,
                null
                )
        }

    companion object {
        private const val KEY_SUBSCRIPTIONS: String = "KEY_SUBSCRIPTIONS"
    }
}
