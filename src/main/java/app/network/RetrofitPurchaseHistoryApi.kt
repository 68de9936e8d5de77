/*
 * One Retrofit call that emits the parsed visit list once.
 */
package app.network

import com.rallazo.api.dto.VisitHistoryDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The signed-in member's lounge visits.
 */
interface RetrofitPurchaseHistoryApi {

    /**
     * The Token marker replaces a caller-built header map, so this call takes no arguments.
     */
    @Headers("Token: true")
    @GET("rallazo/v1/consumer/visits")
    fun getPurchaseHistory(): Single<List<VisitHistoryDto>>
}
