/*
 * Fetches the review for one visit reference, with the request subscribed on the IO scheduler.
 */
package app.login

import api.service.AccountService
import app.review.VisitReview
import scheduler.SchedulerExecutor
import io.reactivex.Maybe
import javax.inject.Inject

class GetVisitReviewUseCase @Inject constructor(
    private val reviewService: AccountService,
    private val schedulerExecutor: SchedulerExecutor
) {
    fun getReview(visitReference: String): Maybe<VisitReview> =
        reviewService.findAccount(visitReference).subscribeOn(schedulerExecutor.io)
}
