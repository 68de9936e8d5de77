/*
 * Combines a visit history entry, comment text and per-question ratings.
 */
package app.inventory

data class Review (
    val visitHistoryDetail: VisitHistoryDetail,
    val commentText: String,
    val questionsRating: List<QuestionRating>
)
