/*
 * Implements ConfigProvider by turning each navigation request into an Intent started from the
 * injected Activity. The nested Dagger module binds this class as the ConfigProvider, so callers
 * depend only on the interface.
 */
package com.rallazo.app.ui.visithistory

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.review2.ConfigProvider
import app.review2.VisitReviewData
import app.visithistory.details.VisitHistoryDetailsFragment
import com.rallazo.app.ui.history_details.view.HistoryDetailsActivity
import com.rallazo.app.ui.lounge_review.LoungeReviewActivity
import com.rallazo.app.ui.lounge_review_view.ViewRatingActivity
import dagger.Binds
import dagger.Module
import javax.inject.Inject

class VisitHistoryNavigator @Inject constructor(private val activity: Activity) :
    ConfigProvider {
    override fun openViewRating(loungeCode: String?, loungeReviewData: VisitReviewData?) {
        // Does nothing when loungeCode is null, or when createIntent returns null for the given
        // data.
        loungeCode?.let {
            ViewRatingActivity.createIntent(activity,
                it,loungeReviewData)?.let {
                activity.startActivity(it)
            }
        }
    }

    override fun openHistoryDetails(visitHistoryDetailsArgs: VisitHistoryDetailsFragment.VisitDetailsArgs) {
        val intent = HistoryDetailsActivity.createIntent(activity, visitHistoryDetailsArgs)
        activity.startActivity(intent)
    }

    /**
     * Launches through the caller's result launcher, so the review result goes to whoever
     * registered it. A null code skips the launch.
     */
    override fun openLoungeReview(loungeCode: String?,activityResultLauncher: ActivityResultLauncher<Intent>) {
        loungeCode?.let {
            activityResultLauncher.launch(LoungeReviewActivity.createIntent(activity,it))
        }
    }

    @Module
    interface VisitHistoryModule {
        /**
         * Binds needs no body: Dagger supplies the injectable VisitHistoryNavigator wherever
         * ConfigProvider is requested.
         */
        @Binds
        fun bindVisitHistoryNavigator(navigator: VisitHistoryNavigator): ConfigProvider
    }
}
