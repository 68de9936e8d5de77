package app.network

import com.rallazo.api.dto.ProductDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryName

/**
 * A product by id; the expansion is a ready "name=value" query part such as "$expand=Clients".
 */
interface ProductApi {

    @GET("consumer-aggregate/v1/products/{productId}")
    fun getProduct(
        @Path("productId") productId: Long,
        @QueryName(encoded = true) expand: String
    ): Single<ProductDto>
}
