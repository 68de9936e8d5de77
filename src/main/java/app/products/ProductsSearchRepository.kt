package app.products

import app.clock.Product
import io.reactivex.Single

/**
 * Looks up the products on sale for a member's source code.
 */
interface ProductsSearchRepository {
    fun searchProducts(query: String?): Single<List<Product>>
}
