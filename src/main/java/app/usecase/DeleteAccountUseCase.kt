/*
 * Deletes the account for a consumer number through the service's deleteProduct, subscribed on the
 * executor's IO scheduler.
 */
package app.usecase

import api.service.ProductService
import io.reactivex.Completable
import scheduler.SchedulerExecutor
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val userService: ProductService,
    private val schedulerExecutor: SchedulerExecutor) {

    fun deleteAccount(consumerNumber: String): Completable =
            userService.deleteProduct(consumerNumber).subscribeOn(schedulerExecutor.io)
}
