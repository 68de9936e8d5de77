/*
 * Loads the subscription list from the API, converts each SubscriptionDto with the injected
 * mapper, and subscribes on the io scheduler.
 */
package app.catalog

import app.mapping.VisitDtoMapper
import scheduler.SchedulerExecutor
import app.subscription.Subscription
import ii.SubscriptionDto
import io.reactivex.Single
import javax.inject.Inject

class SubscriptionsRepository @Inject constructor(private val apiService: SubscriptionsApi,
                                                  private val subscriptionsDtoMapper: VisitDtoMapper,
                                                  private val schedulerExecutor: SchedulerExecutor) {

    private fun mapSubscriptions(result: List<SubscriptionDto>) = result.map(subscriptionsDtoMapper::map)

    /**
     * The filter string "isPrimary eq true" is fixed and sent on every call. An empty reply maps
     * to an empty list.
     */
    fun getSubscriptions(): Single<List<Subscription>> = apiService.getSubscriptions("isPrimary eq true")
            .map(::mapSubscriptions)
            .subscribeOn(schedulerExecutor.io)

}
