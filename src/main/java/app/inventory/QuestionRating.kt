/*
 * Pairs a question code with the integer rating given to it.
 */
package app.inventory

data class QuestionRating (
    val code: String,
    val rating: Int
)
