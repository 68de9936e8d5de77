/*
 * Bundles the review questions with the comment label and whether that label is active.
 */
package app.review

data class ReviewQuestions(
    val questions: List<Question>,
    val commentLabel: String,
    val commentLabelActive: Boolean
)
