/*
 * One answered rating with its range and order; VisitReview takes its selected rating from the
 * code "1".
 */
package app.review

data class Rating(
    val code: String,
    val text: String,
    val rating: Int,
    val ratingMinValue: Int,
    val ratingMaxValue: Int,
    val displayOrder: Int,
) {
    private companion object EMPTY

    fun isRatingOne(): Boolean = code == "1"

}
