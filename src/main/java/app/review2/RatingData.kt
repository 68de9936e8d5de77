/*
 * Parcelable rating entry carrying code, text, a rating with its min and max, and display order.
 */
package app.review2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingData(
    val code: String,
    val text: String,
    val rating: Int,
    val ratingMinValue: Int,
    val ratingMaxValue: Int,
    val displayOrder: Int
) : Parcelable
