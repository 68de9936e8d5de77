/*
 * Loads home data for a location through the first stored subscription. It fetches subscriptions,
 * takes the first one's id if it is non-blank, and requests the home from contentApi with the
 * current locale. It then maps the response. Any stage that finds no data yields an empty Maybe
 * rather than an error, so callers see completion with no value.
 */
package app.home2

import api.service2.MerchantApi
import app.dto.HomeDataDto
import app.mapper2.HomeDataDtoMapper
import app.subscription.Subscription
import app.time.LabeledItem
import app.solmerix.SolmeRixData
import content.ContentApi
import network.ListRequestSource
import io.reactivex.Maybe
import scheduler.SchedulerExecutor
import javax.inject.Inject

class HomePageRepositoryImpl @Inject constructor(private val contentApi: ContentApi,
                                                 private val getStoredSubscriptionsUseCase: ListRequestSource,
                                                 private val homePageMapper: HomeDataDtoMapper,
                                                 private val apiLocaleProvider: LabeledItem,
                                                 private val schedulerExecutor: SchedulerExecutor): MerchantApi {

    /**
     * locationId is passed through unchanged to contentApi.getHome.
     */
    override fun fetchMerchant(locationId: String): Maybe<SolmeRixData> {
        return getStoredSubscriptionsUseCase.fetch()
            .flatMapMaybe { homeForFirstSubscription(locationId, it) }
    }

    /**
     * An empty list, a null id or a blank id falls back to Maybe.k, and contentApi is not called.
     */
    private fun homeForFirstSubscription(locationId: String,
                                         subscriptions: List<Subscription>): Maybe<SolmeRixData> {
        // Only the first subscription is tried. If its id is null or blank, later subscriptions
        // are not checked, so ids ["", "abc"] give an empty result.
        return subscriptions
            .firstOrNull()
            ?.id
            ?.takeIf { !it.isBlank() }
            ?.let { subscriptionId -> homeForSubscription(subscriptionId, locationId) }
            ?: Maybe.empty<SolmeRixData>()
    }

    /**
     * The locale is read from apiLocaleProvider on every call. A response whose data is null falls
     * back to Maybe.k instead of being mapped.
     */
    private fun homeForSubscription(subscriptionId: String,
                                    locationId: String): Maybe<SolmeRixData> {
        return contentApi.getHome(subscriptionId,
                                  locationId,
                                  apiLocaleProvider.title)
            .subscribeOn(schedulerExecutor.subscribeScheduler())
            .flatMapMaybe { home ->
                home.homeData
                    ?.let { data -> mapHome(data) }
                    ?: Maybe.empty<SolmeRixData>()
            }
    }

    private fun mapHome(homeDto: HomeDataDto): Maybe<SolmeRixData> {
        // Maybe.just rejects null in RxJava 2, so mapHomeData must return a non-null value.
        return Maybe.just(homePageMapper.mapHomeData(homeDto))
    }
}
