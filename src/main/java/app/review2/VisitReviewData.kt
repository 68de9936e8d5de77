/*
 * Parcelable visit review: lounge code, visit reference and date, comment text, and its ratings.
 */
package app.review2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitReviewData(
    val loungeCode: String,
    val visitReference: String,
    val visitDate: String,
    val commentText: String,
    val rating: List<RatingData>
) : Parcelable
