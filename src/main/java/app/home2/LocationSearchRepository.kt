/*
 * Searches locations matching a text query under the first stored subscription and maps the API
 * results to search locations.
 */
package app.home2

import api.service2.TransactionApi
import app.mapper2.SearchDtoMapper
import app.subscription.Subscription
import app.time.LabeledItem
import app.solmerix.SearchLocation
import content.ContentApi
import io.reactivex.Single
import javax.inject.Inject
import network.ListRequestSource
import scheduler.SchedulerExecutor

class LocationSearchRepository @Inject constructor(
    private val contentApi: ContentApi,
    private val searchLocationMapper: SearchDtoMapper,
    private val getStoredSubscriptionsUseCase: ListRequestSource,
    private val apiLocaleProvider: LabeledItem,
    private val schedulerExecutor: SchedulerExecutor
) : TransactionApi {

    /**
     * The subscription lookup is given no scheduler here; only the search call below is subscribed
     * on io.
     */
    override fun fetchTransactions(query: String): Single<List<SearchLocation>> =
            getStoredSubscriptionsUseCase.fetch()
                .flatMap { subscriptions -> searchLocationsForSubscription(query, subscriptions) }

    private fun searchLocationsForSubscription(
            query: String,
            subscriptions: List<Subscription>
    ): Single<List<SearchLocation>> {
        val subscriptionId = subscriptions.firstOrNull()?.id
        // A missing or blank first subscription id yields an empty list instead of an error, so
        // callers see no results rather than a failure.
        return if (subscriptionId == null || subscriptionId.isBlank()) Single.just(emptyList())
        else contentApi.search(subscriptionId, query, apiLocaleProvider.title)
            .map { searchMobileAppData -> searchLocationMapper.mapSearchResults(searchMobileAppData) }
            .subscribeOn(schedulerExecutor.io())
    }
}
