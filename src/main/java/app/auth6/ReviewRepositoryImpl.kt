/*
 * Connects the review API to the AccountService interface: findAccount fetches the review for a
 * visit reference, listAccounts fetches the review questions, and transfer posts a review. Fetched
 * DTOs and the outgoing review all pass through the injected ReviewMapper. The nested Dagger
 * module binds this class as AccountService.
 */
package app.auth6

import api.service.AccountService
import app.inventory.Review
import app.network.RetrofitReviewApi
import app.review.ReviewQuestions
import app.review.VisitReview
import app.visit.ReviewMapper
import com.rallazo.api.dto.ReviewQuestionsDto
import com.rallazo.api.dto.VisitReviewDto
import dagger.Binds
import dagger.Module
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

internal class ReviewRepositoryImpl @Inject constructor(
    private val reviewApi: RetrofitReviewApi,
    private val reviewDataMapper: ReviewMapper
) : AccountService {

    override fun findAccount(visitReference: String): Maybe<VisitReview> {
        return reviewApi.getReview(
            visitReference
        ).map {
            mapReview(it)
        }.toMaybe()
    }

    override fun listAccounts(): Maybe<ReviewQuestions> {
        return reviewApi.getReviewQuestions().map {
            mapReviewQuestion(it)
        }.toMaybe()
    }

    override fun transfer(review: Review): Completable {
        // The domain review is mapped to its DTO when transfer is called, before anyone
        // subscribes, and the API's Completable is returned as it is.
        return reviewApi.postReview(reviewDataMapper.mapReview(review))
    }

    private fun mapReviewQuestion(it: ReviewQuestionsDto) = reviewDataMapper.mapQuestions(it)

    private fun mapReview(it: VisitReviewDto) = reviewDataMapper.mapVisitReview(it)

    @Module
    interface ReviewModule {
        @Binds
        fun bindAccountService(repository: ReviewRepositoryImpl): AccountService
    }
}
