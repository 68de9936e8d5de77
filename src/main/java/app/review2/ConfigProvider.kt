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

    /** The visit history list opens a visit's details under this name. */
    fun navigateToVisitDetails(visitDetailsArgs: VisitHistoryDetailsFragment.VisitDetailsArgs) =
        openHistoryDetails(visitDetailsArgs)

    /** A reviewed visit's details open its rating under this name. */
    fun openVisitReview(visitReference: String?, visitReview: VisitReviewData?) =
        openViewRating(visitReference, visitReview)

    /** A visit not yet reviewed opens the lounge review, whose result comes back to [launcher]. */
    fun openReviewNotAvailable(visitReference: String?, launcher: ActivityResultLauncher<Intent>) =
        openLoungeReview(visitReference, launcher)
}
