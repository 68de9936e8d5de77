/*
 * Loads homepage data for a location, optionally from a JSON copy kept in the key-value store. A
 * request first resolves the stored subscriptions and takes the first one's id. It then calls the
 * content API with that id and the locale title, maps the response and caches each successful
 * result. fetchAccount, cachedHomepage, cacheHomepage and clearCachedHomepage all share that cache
 * through one key.
 */
package app.home2

import api.service2.AccountApi
import app.dto.StartDto
import app.login.ClearICADataUseCase
import app.mapper2.StartDtoMapper
import app.subscription.Subscription
import app.time.JsonParser
import app.time.JsonSerializer
import app.time.LabeledItem
import app.solmerix.HomepageData
import content.ContentApi
import io.reactivex.Maybe
import javax.inject.Inject
import network.ListRequestSource
import scheduler.SchedulerExecutor
import storage.KeyValueStore

class IcaHomepageRepository @Inject constructor(
    private val contentApi: ContentApi,
    private val getStoredSubscriptionsUseCase: ListRequestSource,
    private val startDtoMapper: StartDtoMapper,
    private val jsonSerializer: JsonSerializer,
    private val jsonDeserializer: JsonParser,
    private val keyValueStore: KeyValueStore,
    private val apiLocaleProvider: LabeledItem,
    private val schedulerExecutor: SchedulerExecutor
) : AccountApi, ClearICADataUseCase {

    override fun fetchAccount(locationId: String, useCache: Boolean): Maybe<HomepageData> {
        // defer postpones the cache read until subscription, so a Maybe built earlier still sees a
        // cache written or cleared after it was created.
        return if (useCache) Maybe.defer { getCachedOrRemoteHomepage(locationId) }
        else fetchHomepageFromSubscriptions(locationId)
    }

    override fun clearCachedHomepage() {
        keyValueStore.remove(HOMEPAGE_DATA_KEY)
    }

    private fun getCachedOrRemoteHomepage(locationId: String): Maybe<HomepageData> {
        val cached = cachedHomepage
        return if (cached == null) {
            fetchHomepageFromSubscriptions(locationId)
        } else {
            Maybe.just(cached)
        }
    }

    val cachedHomepage: HomepageData?
        get() {
            val json = keyValueStore[HOMEPAGE_DATA_KEY]
            return jsonDeserializer.fromJson(json, HomepageData::class.java)
        }

    private fun fetchHomepageFromSubscriptions(locationId: String): Maybe<HomepageData> {
        return getStoredSubscriptionsUseCase.fetch()
            .flatMapMaybe { subscriptions -> fetchHomepageForSubscription(locationId, subscriptions) }
    }

    private fun fetchHomepageForSubscription(
            locationId: String,
            subscriptions: List<Subscription>
    ): Maybe<HomepageData> {
        // Only the first subscription is used. With no subscriptions or a blank id the result
        // completes empty without calling the API, and neither caching nor the io scheduler
        // applies to that branch.
        val subscriptionId = subscriptions.firstOrNull()?.id
        return if (subscriptionId == null || subscriptionId.isBlank()) Maybe.empty()
        else fetchHomepageFromApi(subscriptionId, locationId)
            .doOnSuccess(::cacheHomepage)
            .subscribeOn(schedulerExecutor.io())
    }

    private fun fetchHomepageFromApi(subscriptionId: String, locationId: String): Maybe<HomepageData> =
        contentApi.start(subscriptionId, locationId, apiLocaleProvider.title)
            .flatMapMaybe { mapStartDtoToHomepage(it) }

    /**
     * A null from the mapper becomes an empty Maybe, so doOnSuccess never runs and nothing is
     * cached for it.
     */
    private fun mapStartDtoToHomepage(startDto: StartDto): Maybe<HomepageData> =
        startDtoMapper.mapStartData(startDto)
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()

    /**
     * Null is ignored, leaving any earlier cached value in place.
     */
    fun cacheHomepage(homepageData: HomepageData?) {
        if (homepageData != null) keyValueStore.put(HOMEPAGE_DATA_KEY, jsonSerializer.toJson(homepageData))
    }

    companion object {

        private val HOMEPAGE_DATA_KEY = IcaHomepageRepository::class.qualifiedName + ".ICA_HOMEPAGE_DATA_KEY"
    }
}
