/*
 * Fetches a single consumer inventory item by id under the first stored subscription and maps the
 * response. A missing subscription or an unmappable response becomes a typed error. The whole
 * chain, subscription lookup included, is subscribed on the io scheduler. A nested Dagger module
 * binds this class as the CardApi implementation.
 */
package app.home2

import api.service2.CardApi
import app.dto.InventoryItemWithLocationDto
import app.mapper2.InventoryItemWithLocationDtoMapper
import app.subscription.Subscription
import app.time.LabeledItem
import app.solmerix.ConsumerInventoryItem
import com.rallazo.domain.MalformedApiResponse
import com.rallazo.domain.MissingSubscriptionsException
import content.SubscriptionInventoryApi
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject
import network.ListRequestSource
import scheduler.SchedulerExecutor

class SubscriptionInventoryRepository @Inject constructor(
    private val getStoredSubscriptionsUseCase: ListRequestSource,
    private val subscriptionInventoryApi: SubscriptionInventoryApi,
    private val apiLocaleProvider: LabeledItem,
    private val inventoryItemWithLocationDtoMapper: InventoryItemWithLocationDtoMapper,
    private val scheduler: SchedulerExecutor
) : CardApi {

    /**
     * Lets injection sites that ask for CardApi receive this repository.
     */
    @Module
    interface SubscriptionInventoryModule {
        @Binds
        fun bindCardApi(repository: SubscriptionInventoryRepository): CardApi
    }

    override fun fetchCard(inventoryItemId: String): Single<ConsumerInventoryItem> {
        return getStoredSubscriptionsUseCase.fetch()
            .flatMap { list -> fetchInventoryItemForSubscription(inventoryItemId, list) }
            .subscribeOn(scheduler.io())
    }

    private fun fetchInventoryItemForSubscription(
            inventoryItemId: String,
            subscriptions: List<Subscription>
    ): Single<ConsumerInventoryItem> {
        // Unlike the homepage and search repositories, a missing or blank first subscription id
        // fails with MissingSubscriptionsException rather than completing empty.
        val subscriptionId = subscriptions.firstOrNull()?.id
        return if (subscriptionId == null || subscriptionId.isBlank()) {
            Single.error(MissingSubscriptionsException())
        } else {
            subscriptionInventoryApi.getInventoryItem(subscriptionId, inventoryItemId, apiLocaleProvider.title)
                .flatMap { mapInventoryItemDto(it) }
        }
    }

    private fun mapInventoryItemDto(dto: InventoryItemWithLocationDto): Single<ConsumerInventoryItem> {
        val inventoryItem = inventoryItemWithLocationDtoMapper.mapInventoryItemWithLocation(dto)
        // A null mapping fails with MalformedApiResponse, whose message embeds the DTO's string
        // form for diagnosis.
        return if (inventoryItem == null) {
            Single.error(MalformedApiResponse("""
                                Received response from /consumer-aggregate/v1/subscriptions/{SUBSCRIPTION_ID}/inventoryItems/{{INVENTORY_ITEM_ID}}
                                But the content is malformed:
                                $dto
                            """.trimIndent()))
        } else {
            Single.just(inventoryItem)
        }
    }
}
