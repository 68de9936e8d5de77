/*
 * Loads one product's details by id through ProductApi and maps the DTO to ProductDetails with
 * ProductMapper. The nested Dagger module binds this class as the DetailService.
 */
package app.auth6

import api.service.DetailService
import app.inventory.ProductDetails
import app.network.ProductApi
import app.visit.ProductMapper
import com.rallazo.api.dto.ProductDto
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

class ProductRepositoryImpl
@Inject
constructor(
    private val productApi: ProductApi
) : DetailService {

    override fun fetchDetail(id: Long): Single<ProductDetails> {
        // Each request passes the constant CLIENT_ID_REFERENCE as the second argument after the
        // id.
        return productApi
            .getProduct(id, CLIENT_ID_REFERENCE)
            .map { mapProduct(it) }
    }

    private fun mapProduct(productDto: ProductDto): ProductDetails {
        return ProductMapper.mapProduct(productDto)
    }

    @Module
    interface ProductModule {
        @Binds
        fun bindDetailService(repository: ProductRepositoryImpl): DetailService
    }

    private companion object {

        /**
         * The backslash escapes the dollar sign, so Kotlin keeps it as a literal character and
         * does not start a string template.
         */
        private const val CLIENT_ID_REFERENCE = "\$expand=Clients"
    }
}
