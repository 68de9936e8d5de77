package app.network

import io.reactivex.Completable
import mapper.CardRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The digital membership card API; the card calls come with the card submission model.
 */
interface NetworkApiService {

    /** Submits the member's payment card; a 400 carries the CardSubmitErrorHandler codes. */
    @Headers("Token: true")
    @POST("consumer-aggregate/v1/cards")
    fun saveCard(@Body request: CardRequest): Completable
}
