/*
 * Every call carries the Token marker instead of a header map; the reads return Singles, and the
 * post returns a Completable.
 */
package app.network

import com.rallazo.api.dto.ReviewDto
import com.rallazo.api.dto.ReviewQuestionsDto
import com.rallazo.api.dto.VisitReviewDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Reviews of the member's lounge visits and the questions a review answers.
 */
interface RetrofitReviewApi {

    /**
     * The visit reference fills the path, so each call fetches the review of exactly one visit.
     */
    @Headers("Token: true")
    @GET("rallazo/v1/consumer/visits/{visitReference}/review")
    fun getReview(@Path("visitReference") visitReference: String): Single<VisitReviewDto>

    /**
     * Takes no visit reference, so the questions asked are not chosen per visit in the request.
     */
    @Headers("Token: true")
    @GET("rallazo/v1/reviews/questions")
    fun getReviewQuestions(): Single<ReviewQuestionsDto>

    /**
     * Completable reports only success or failure; any body in the reply is not read.
     */
    @Headers("Token: true")
    @POST("rallazo/v1/reviews")
    fun postReview(@Body review: ReviewDto): Completable
}
