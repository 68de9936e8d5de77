/*
 * One visit's review; selectedRating is computed on each read as the first rating coded "1", or
 * null if none.
 */
package app.review

data class VisitReview(
    val loungeCode: String,
    val visitReference: String,
    val visitDate: String,
    val commentText: String,
    val rating: List<Rating>,
) {
    val selectedRating: Rating? get() = rating.firstOrNull(Rating::isRatingOne)
}
