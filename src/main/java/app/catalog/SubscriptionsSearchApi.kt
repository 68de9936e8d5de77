/*
 * Declares a Retrofit POST that sends a search body and returns the matching products for sale in
 * a single RxJava emission.
 */
package app.catalog

import app.productssearch.ProductsForSaleDto
import app.productssearch.ProductsSearchResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The products for sale that match a search body.
 */
interface SubscriptionsSearchApi {

    /**
     * The search object is serialised as the request body, and this request carries the Token
     * header.
     */
    @Headers("Token: true")
    @POST("consumer-aggregate/v1/products/search")
    fun getProductSearch(@Body search: ProductsForSaleDto): Single<List<ProductsSearchResponseDto>>
}
