package content

import app.dto.HomeDto
import app.dto.LocationInventoryItemDto
import app.dto.SearchDto
import app.dto.StartDto
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Content of a subscription: the home and start pages of a location, search, and the inventory
 * item of a location. The "Token" marker makes the client add the member's bearer header.
 */
interface ContentApi {

    @Headers("Token: true")
    @GET("consumer-aggregate/v1/subscriptions/{subscriptionId}/locations/{locationId}/home")
    fun getHome(
        @Path("subscriptionId") subscriptionId: String,
        @Path("locationId") locationId: String,
        @Query("locale") locale: String
    ): Single<HomeDto>

    @Headers("Token: true")
    @GET("consumer-aggregate/v1/subscriptions/{subscriptionId}/locations/{locationId}/start")
    fun start(
        @Path("subscriptionId") subscriptionId: String,
        @Path("locationId") locationId: String,
        @Query("locale") locale: String
    ): Single<StartDto>

    @Headers("Token: true")
    @GET("consumer-aggregate/v1/subscriptions/{subscriptionId}/search")
    fun search(
        @Path("subscriptionId") subscriptionId: String,
        @Query("query") query: String,
        @Query("locale") locale: String
    ): Single<SearchDto>

    /**
     * A plain call, run by the caller on its own thread.
     */
    @Headers("Token: true")
    @GET("consumer-aggregate/v1/products/{productId}/locations/{locationId}/inventoryItems/{inventoryItemId}")
    fun getLocationInventoryItem(
        @Path("productId") productId: String,
        @Path("locationId") locationId: String,
        @Path("inventoryItemId") inventoryItemId: String
    ): Call<LocationInventoryItemDto>
}
