package app.network

import auth.token2.ConsumerAggregateTokenDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Issues the consumer-aggregate access token for a consumer id; the "Token" marker makes the
 * client add the member's bearer header.
 */
interface ConsumerAggregateTokenApi {

    @Headers("Token: true")
    @GET("consumer-aggregate/v1/consumers/{consumerId}/token")
    fun getAggregateToken(@Path("consumerId") consumerId: String): Single<ConsumerAggregateTokenDto>
}
