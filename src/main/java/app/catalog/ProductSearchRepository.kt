/*
 * Sends a product search and turns the reply into Product objects. searchProducts wraps the given
 * code in a ProductsForSaleDto body and calls the API. It then maps each response item through the
 * injected mapper. The subscription is moved to the io scheduler.
 */
package app.catalog

import app.clock.Product
import app.mapping.ReviewDtoMapper
import app.productssearch.ProductsForSaleDto
import app.productssearch.ProductsSearchResponseDto
import scheduler.SchedulerExecutor
import io.reactivex.Single
import javax.inject.Inject

class ProductSearchRepository @Inject constructor(private val apiService: SubscriptionsSearchApi,
                                                  private val productsSearchDtoMapper: ReviewDtoMapper,
                                                  private val schedulerExecutor: SchedulerExecutor) {

    private fun mapSubscriptions(result: List<ProductsSearchResponseDto>) = result.map(productsSearchDtoMapper::map)

    fun searchProducts(s: String?): Single<List<Product>> {
        val searchBody = ProductsForSaleDto(
                backOfficeSourceCode = s
        )
        // subscribeOn puts the request on the io scheduler, and the list mapping runs on whichever
        // thread emits the reply. A null s is sent in the body as it is.
        return apiService.getProductSearch(searchBody)
                .map(::mapSubscriptions)
                .subscribeOn(schedulerExecutor.io)
    }

}
