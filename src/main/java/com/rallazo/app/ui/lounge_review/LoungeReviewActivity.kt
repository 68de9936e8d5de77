/*
 * Hosts the lounge review in a single fragment container. Callers launch it through createIntent,
 * which stores the visit history reference that onCreate hands to LoungeFeedbackFragment.
 */
package com.rallazo.app.ui.lounge_review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

class LoungeReviewActivity : LoungeReviewActivityBase() {
    companion object {
        /**
         * Same key for writing in createIntent and reading in onCreate.
         */
        private const val EXTRA_VISIT_HISTORY_REFERENCE = "EXTRA_VISIT_HISTORY_REFERENCE"

        fun createIntent(context: Context, visitHistoryReference: String) = Intent(context, LoungeReviewActivity::class.java).also { intent ->
            intent.putExtra(EXTRA_VISIT_HISTORY_REFERENCE, visitHistoryReference)
        }
    }

    private val fragmentTag = "lounge_review_fragment"

    /**
     * Lets the tagged feedback fragment finish its review before default back handling; the
     * nullable cast yields null when no fragment carries the tag.
     */
    override fun onBackPressed() {
        val feedbackFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as LoungeFeedbackFragment?
        feedbackFragment?.finishReview()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing it again would drop its state. A missing extra throws IllegalStateException.
        if (savedInstanceState == null) {
            val visitHistoryReference = intent?.extras?.getString(EXTRA_VISIT_HISTORY_REFERENCE)
                ?: throw IllegalStateException("Start class with it's calling intent")
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LoungeFeedbackFragment.newInstance(visitHistoryReference), fragmentTag).commit()
        }
    }
}
