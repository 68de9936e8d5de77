/*
 * Implements TimestampSource by fetching the stored subscriptions and reducing them to one Long.
 * The value served as a timestamp is therefore a product id whenever a subscription is stored.
 */
package app.subscriptions

import app.clock.TimestampSource
import app.subscription.Subscription
import app.timestamp.TimestampStore
import javax.inject.Inject
import network.ListRequestSource
import io.reactivex.Single

class SubscriptionIdResolver @Inject constructor(
    private val getStoredSubscriptionsUseCase: ListRequestSource,
    private val defaultTimestamp: Long,
    private val cachedProductId: TimestampStore
) : TimestampSource {

    // Stored subscription first, then the cached value, then the injected default
    private fun resolveProductId(subscriptions: List<Subscription>) =
        subscriptions.firstOrNull()?.productId
            ?: cachedProductId.getLastTimestamp()
            ?: defaultTimestamp

    /**
     * Only the first subscription is used. With no subscriptions and no cached value, the result
     * is `defaultTimestamp`. Errors from `fetch` pass through unchanged.
     */
    override fun getTimestamp(): Single<Long> =
        getStoredSubscriptionsUseCase
            .fetch()
            .map(::resolveProductId)
}
