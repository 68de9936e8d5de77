/*
 * Loads review questions on the IO scheduler and accepts them only if at least one question is
 * mandatory. A set without one turns the stream into an error.
 */
package app.login

import api.service.AccountService
import app.review.ReviewQuestions
import scheduler.SchedulerExecutor
import com.rallazo.domain.NonRecoverableException
import io.reactivex.Maybe
import javax.inject.Inject

class GetReviewQuestionsUseCase @Inject constructor(
    private val reviewService: AccountService,
    private val schedulerExecutor: SchedulerExecutor
) {
    fun getReviewQuestions(): Maybe<ReviewQuestions> =
        reviewService.listAccounts()
            .map { reviewQuestions -> validateQuestions(reviewQuestions) }
            .subscribeOn(schedulerExecutor.io)

    /**
     * An empty question list also has no mandatory entry, so it throws too. The
     * `NonRecoverableException` reaches subscribers as `onError`.
     */
    private fun validateQuestions(reviewQuestions: ReviewQuestions): ReviewQuestions {
        if (reviewQuestions.questions.none { it.mandatory }) {
            throw NonRecoverableException()
        }
        return reviewQuestions
    }
}
