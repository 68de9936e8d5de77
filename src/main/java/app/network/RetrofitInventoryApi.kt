package app.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The locations of a product, returned raw so the caller can cache the body.
 */
interface RetrofitInventoryApi {

    @GET("consumer-aggregate/v1/products/{productId}/locations")
    fun getLocations(
        @HeaderMap headers: Map<String, String>,
        @Path("productId") productId: Long,
        @Query("locale") locale: String
    ): Single<Response<ResponseBody>>
}
