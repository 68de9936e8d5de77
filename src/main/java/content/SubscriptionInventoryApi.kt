/*
 * A Retrofit interface for one endpoint, which fetches an inventory item of a subscription
 * together with its location. The result comes as a Single that emits the parsed body once.
 */
package content

import app.dto.InventoryItemWithLocationDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * An inventory item of a subscription, with its location.
 */
interface SubscriptionInventoryApi {

    /**
     * As in ContentApi, the Token header marks the call for the member's bearer header. Both ids
     * go into the path and locale goes into the query.
     */
    @Headers("Token: true")
    @GET("consumer-aggregate/v1/subscriptions/{subscriptionId}/inventoryItems/{inventoryItemId}")
    fun getInventoryItem(
        @Path("subscriptionId") subscriptionId: String,
        @Path("inventoryItemId") inventoryItemId: String,
        @Query("locale") locale: String
    ): Single<InventoryItemWithLocationDto>
}
