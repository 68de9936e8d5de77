package app.catalog

import ii.SubscriptionDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The member's subscriptions, filtered by an OData filter expression.
 */
interface SubscriptionsApi {

    @Headers("Token: true")
    @GET("consumer-aggregate/v1/subscriptions")
    fun getSubscriptions(@Query("\$filter") filter: String): Single<List<SubscriptionDto>>
}
