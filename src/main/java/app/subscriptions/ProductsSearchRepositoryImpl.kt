/*
 * Runs a remote product search, stores the first result's id in the timestamp store, and passes
 * the list on unchanged. A failure in the search or in storing the id reaches onErrorResumeNext
 * and comes out as a LoginError of type PRODUCT_SEARCH.
 */
package app.subscriptions

import app.catalog.ProductSearchRepository
import app.clock.Product
import app.timestamp.TimestampStore
import com.rallazo.domain.model.LoginError
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.SingleSource
import app.products.ProductsSearchRepository

class ProductsSearchRepositoryImpl @Inject constructor(
    private val productsSearchRemoteService: ProductSearchRepository,
    private val productIdStorage: TimestampStore
) : ProductsSearchRepository {

    override fun searchProducts(query: String?): Single<List<Product>> {
        return productsSearchRemoteService.searchProducts(query)
            .flatMap { productsList -> saveFirstProductId(productsList) }
            .onErrorResumeNext { throwable: Throwable -> productSearchError(throwable) }
    }

    // Remembers the id of the first result before passing the list on
    private fun saveFirstProductId(productsList: List<Product>): SingleSource<List<Product>> {
        // An empty result stores nothing, so any id saved by an earlier search stays in place.
        if (productsList.isNotEmpty()) {
            productIdStorage.setLastTimestamp(productsList.first().id)
        }
        return Single.just(productsList)
    }

    private fun productSearchError(throwable: Throwable): Single<List<Product>> {
        // The original throwable is kept as the cause inside the LoginError.
        return Single.error(LoginError(LoginError.Type.PRODUCT_SEARCH, throwable))
    }
}
