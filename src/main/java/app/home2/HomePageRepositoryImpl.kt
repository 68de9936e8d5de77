package app.home2

import api.service2.MerchantApi
import app.dto.HomeDataDto
import app.mapper2.HomeDataDtoMapper
import app.subscription.Subscription
import app.time.LabeledItem
import app.solmerix.SolmeRixData
import content.ContentApi
import network.ListRequestSource
import pn.j_2
import scheduler.SchedulerExecutor
import javax.inject.Inject

class HomePageRepositoryImpl @Inject constructor(private val contentApi: ContentApi,
                                                 private val getStoredSubscriptionsUseCase: ListRequestSource,
                                                 private val homePageMapper: HomeDataDtoMapper,
                                                 private val apiLocaleProvider: LabeledItem,
                                                 private val schedulerExecutor: SchedulerExecutor): MerchantApi {

    /**
     * Only the first stored subscription is used to load the home page, even when several are
     * stored.
     */
    override fun fetchMerchant(locationId: String): j_2<SolmeRixData> {
        return getStoredSubscriptionsUseCase.fetch()
            .r { homeForFirstSubscription(locationId, it) }
    }

    /**
     * An empty list, a null id or a blank id falls back to j_2.k, and contentApi is not called.
     */
    private fun homeForFirstSubscription(locationId: String,
                                         subscriptions: List<Subscription>): j_2<SolmeRixData> {
        return subscriptions
            .firstOrNull()
            ?.id
            ?.takeIf { !it.isBlank() }
            ?.let { subscriptionId -> homeForSubscription(subscriptionId, locationId) }
            ?: j_2.k<SolmeRixData>()
    }

    /**
     * The locale is read from apiLocaleProvider on every call. A response whose data is null falls
     * back to j_2.k instead of being mapped.
     */
    private fun homeForSubscription(subscriptionId: String,
                                    locationId: String): j_2<SolmeRixData> {
        return contentApi.getHome(subscriptionId,
                                  locationId,
                                  apiLocaleProvider.getApiLocale())
            .I(schedulerExecutor.subscribeScheduler())
            .r { home ->
                home.data
                    ?.let { data -> mapHome(data) }
                    ?: j_2.k<SolmeRixData>()
            }
    }

    private fun mapHome(homeDto: HomeDataDto): j_2<SolmeRixData> {
        return j_2.t(homePageMapper.mapHomeData(homeDto))
    }
}
