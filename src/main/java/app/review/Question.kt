/*
 * One review question: its text, allowed rating range, display position and required flag.
 */
package app.review

data class Question(
    val code: String,
    val text: String,
    val ratingMinValue: Int,
    val ratingMaxValue: Int,
    val displayOrder: Int,
    val mandatory: Boolean
)
