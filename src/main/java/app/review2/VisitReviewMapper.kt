/*
 * Converts between VisitReviewData and VisitReview in both directions, mapping each rating entry
 * field by field through private helpers.
 */
package app.review2

import app.review.Rating
import app.review.VisitReview

/**
 * Arguments are positional, and map keeps the order of the ratings.
 */
internal fun VisitReviewData.toDfVisitReview(): VisitReview {
    return VisitReview(
        loungeCode,
        visitReference,
        visitDate,
        commentText,
        rating.map {
            it.toDfRating()
        })
}

internal fun VisitReview.toVisitReview(): VisitReviewData {
    return VisitReviewData(
        loungeCode,
        visitReference,
        visitDate,
        commentText,
        rating.map {
            it.toRatingData()
        })
}

private fun RatingData.toDfRating(): Rating {
    // Fields are passed positionally, so their order must match the Rating constructor.
    return Rating(code, text, rating, ratingMinValue, ratingMaxValue, displayOrder)
}

private fun Rating.toRatingData(): RatingData {
    return RatingData(code, text, rating, ratingMinValue, ratingMaxValue, displayOrder)
}
