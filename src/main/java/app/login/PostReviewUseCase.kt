/*
 * Sends a review to the service, with the request subscribed on the IO scheduler.
 */
package app.login

import api.service.AccountService
import app.inventory.Review
import scheduler.SchedulerExecutor
import io.reactivex.Completable
import javax.inject.Inject

class PostReviewUseCase @Inject constructor(
    private val reviewService: AccountService,
    private val schedulerExecutor: SchedulerExecutor
) {
    /**
     * Completes when the transfer completes and fails with its error.
     */
    fun postReview(review: Review): Completable =
        reviewService.transfer(review)
            .subscribeOn(schedulerExecutor.io)
}
