/*
 * Converts between review DTOs and review objects: review questions and visit reviews come in from
 * DTOs, and a Review goes out as a ReviewDto. Private extension functions map each question and
 * each rating one element at a time.
 */
package app.visit

import app.inventory.Review
import app.review.Question
import app.review.Rating
import app.review.ReviewQuestions
import app.review.VisitReview
import app.version.DateUtils
import com.rallazo.api.dto.QuestionDto
import com.rallazo.api.dto.QuestionRatingDto
import com.rallazo.api.dto.RatingDto
import com.rallazo.api.dto.ReviewDto
import com.rallazo.api.dto.ReviewQuestionsDto
import com.rallazo.api.dto.VisitReviewDto
import javax.inject.Inject

internal class ReviewMapper @Inject constructor() {

    /**
     * Questions keep the order of the DTO list, and the comment label and its active flag are
     * copied as they are.
     */
    fun mapQuestions(reviewQuestionsDto: ReviewQuestionsDto): ReviewQuestions {
        return ReviewQuestions(
            reviewQuestionsDto.questions.map { question -> question.mapQuestion() },
            reviewQuestionsDto.commentLabel,
            reviewQuestionsDto.commentLabelActive
        )
    }

    fun mapVisitReview(visitReviewDto: VisitReviewDto): VisitReview {
        return VisitReview(
            visitReviewDto.loungeCode,
            visitReviewDto.visitReference,
            visitReviewDto.visitDate,
            visitReviewDto.commentText,
            visitReviewDto.rating.map { answer -> answer.mapAnswer() }
        )
    }

    /**
     * The lounge code is null when the visit has no lounge, and the visit date is turned into a
     * string using the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    fun mapReview(review: Review): ReviewDto {
        return ReviewDto(
            review.visitHistoryDetail.lounge?.loungeCode,
            DateUtils.convertDateToString(review.visitHistoryDetail.visitHistory.visitDate, "yyyy-MM-dd'T'HH:mm:ss"),
            review.visitHistoryDetail.visitHistory.visitReference,
            review.commentText,
            review.questionsRating.map { question -> QuestionRatingDto(question.code, question.rating) }
        )
    }

    /**
     * The arguments are positional, so their order must follow the Question constructor: code,
     * text, rating minimum, rating maximum, display order, then mandatory.
     */
    private fun QuestionDto.mapQuestion() = Question(
        code, text, ratingMinValue, ratingMaxValue, displayOrder, mandatory
    )

    /**
     * The given rating sits between text and the rating bounds, so its position must match the
     * Rating constructor.
     */
    private fun RatingDto.mapAnswer() = Rating(
        code, text, rating, ratingMinValue, ratingMaxValue, displayOrder
    )
}
