package com.rallazo.app.ui.lounge_review_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.rallazo3.R

/**
 * The thanks shown once a lounge review is sent; Done closes the screen, whose back does nothing.
 *
 * To use this fragment, call the [LoungeReviewFragment.newInstance] factory method.
 */
class LoungeReviewFragment : Fragment() {

    companion object {

        private const val KEY_LOUNGE_ID = "KEY_LOUNGE_ID"
        private const val KEY_POSITIVE_REVIEW = "KEY_POSITIVE_REVIEW"

        fun newInstance(loungeId: String, positiveReview: Boolean) = LoungeReviewFragment().apply {
            arguments = bundleOf(KEY_LOUNGE_ID to loungeId, KEY_POSITIVE_REVIEW to positiveReview)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lounge_review_success, container, false).apply {
            findViewById<View>(R.id.button_done).setOnClickListener { activity?.finish() }
        }
}
