/*
 * Hosts the lounge review screen. createIntent puts the visit reference and an optional review
 * into extras, and onCreate reads them back into a LoungeReviewFragment placed in the container
 * layout.
 */
package com.rallazo.app.ui.lounge_review_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import app.review2.VisitReviewData

class ViewRatingActivity : ViewRatingActivityBase() {

    companion object IntentFactory {
        fun createIntent(context: Context, visitHistoryReference: String, visitReview: VisitReviewData?): Intent {
            return Intent(context, ViewRatingActivity::class.java).apply {
                putExtra("EXTRA_VISIT_HISTORY_REFERENCE", visitHistoryReference)
                visitReview?.let {

                    putExtra("EXTRA_VISIT_REVIEW", it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        var ratingFragment: LoungeReviewFragment

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // The visit reference is required, so starting the activity without createIntent fails
            // here; the review extra may be absent and then yields null.
            val visitHistoryReference = intent?.extras?.getString("EXTRA_VISIT_HISTORY_REFERENCE")
                ?: throw IllegalStateException("Start class with it's calling intent")
            val visitReview = intent?.extras?.getParcelable<VisitReviewData>("EXTRA_VISIT_REVIEW")
            ratingFragment = LoungeReviewFragment.newInstance(visitHistoryReference, visitReview)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, ratingFragment)
                .commit()
        }
    }
}
