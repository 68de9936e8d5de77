package app.review2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.visithistory.details.VisitHistoryDetailsFragment

/**
 * Opens the screens reached from the visit history: a visit's details, its rating and the lounge
 * review.
 */
interface ConfigProvider {
    fun openViewRating(loungeCode: String?, loungeReviewData: VisitReviewData?)

    fun openHistoryDetails(visitHistoryDetailsArgs: VisitHistoryDetailsFragment.VisitDetailsArgs)

    fun openLoungeReview(loungeCode: String?, activityResultLauncher: ActivityResultLauncher<Intent>)
}
