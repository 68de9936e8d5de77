/*
 * Runs the customer sentiment rating step of the lounge review. Rating picks go to the
 * activity-scoped LoungeReviewViewModel, whose rating LiveData enables or disables the next
 * button. Its view events either finish the activity with a result or show a snackbar. Next, skip
 * and back are forwarded to the view model or the activity. Views are fetched through a per-view
 * cache that onDestroyView clears, so every lookup must happen while the fragment's view exists.
 */
package com.rallazo.app.ui.lounge_review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import analytics.EventTracker
import analytics.ScreenName
import com.rallazo.app.ResourceIds
import com.rallazo.app.views.ratingbar.CustomerSentimentRatingView
import com.rallazo3.R
import app.ui.extensions.MessageType
import app.ui.extensions.showSnackBar
import javax.inject.Inject
import app.common.livedata.observeEvent

class CustomerSentimentFragment : LoungeReviewFragmentBase() {

    /**
     * activityViewModels scopes this instance to the hosting activity, so the rating and events
     * outlive this fragment's view and are shared with any other fragment of that activity.
     */
    private val viewModel: LoungeReviewViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_sentiment
    }

    /**
     * Must run after onViewCreated has a view: before that, findCachedViewById returns null and
     * the cast to a non-null type throws.
     */
    private fun bindClickListeners() {
        (findCachedViewById(ResourceIds.next_button) as Button).setOnClickListener { viewModel.onSubmitClicked() }
        (findCachedViewById(ResourceIds.skip_button) as TextView).setOnClickListener { viewModel.onSkipClicked() }
        (findCachedViewById(ResourceIds.back_button) as AppCompatImageView).setOnClickListener {
            // Delegating to the activity means any back handling the activity overrides also runs
            // for the toolbar arrow.
            activity?.onBackPressed()
        }

        (findCachedViewById(ResourceIds.rating_view) as CustomerSentimentRatingView).setRatingChangeListener(object : CustomerSentimentRatingView.RatingChangeListener {
            override fun onRatingChanged(rating: Int) {
                viewModel.setRating(rating)
            }
        })
    }

    private fun observeRating() {
        // Tied to viewLifecycleOwner so the observer stops with the view; any value of 0 or more
        // enables next, e.g. -1 disables it and 0 enables it.
        viewModel.rating.observe(viewLifecycleOwner) { rating ->
            (findCachedViewById(ResourceIds.next_button) as Button).isEnabled = rating >= 0
        }
    }

    /**
     * Must be injected before onViewCreated reads it, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: EventTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.track(ScreenName.LOUNGE_RATING_CUSTOMER_SENTIMENT.screen)

        // Restores an earlier pick into the freshly inflated rating view before bindClickListeners
        // registers its listener, so this restore is not sent back through setRating by that
        // listener.
        viewModel.rating.value?.let { value -> (findCachedViewById(ResourceIds.rating_view) as CustomerSentimentRatingView).setRating(value) }
        showStepCounter()
        bindClickListeners()
        observeRating()
        observeEvents()

        // Screen tracking happens twice here: once via the injected tracker above and once through
        // the view model.
        viewModel.trackScreenViewed()
    }

    /**
     * The step counter string is filled with 2 and 2 as its two format arguments.
     */
    private fun showStepCounter() {
        (findCachedViewById(ResourceIds.step_counter) as TextView).text = requireContext().getString(R.string.lounge_review_step_counter, 2, 2)
    }

    private fun showSnackbar(message: String) {
        requireContext().showSnackBar(findCachedViewById(ResourceIds.root_view) as ConstraintLayout, message, MessageType.INFO, true)
    }

    private fun observeEvents() {
        // HideKeyboard sets RESULT_OK with the should_show_snack_bar extra for the caller before
        // finishing; effects other than the two handled are ignored on this screen.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is LoungeReviewEffect.HideKeyboard -> {
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("should_show_snack_bar", true)
                    })
                    activity?.finish()
                }
                is LoungeReviewEffect.ShowSnackbar -> showSnackbar(it.message)
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so keeping them would hand stale views
        // to the next view and keep the old one in memory.
        viewCache.clear()
    }

    /**
     * Keyed by view id; filled lazily by findCachedViewById.
     */
    private val viewCache by lazy { mutableMapOf<Int, View>() }

    // Looks up views of the current view hierarchy and caches them until the view is destroyed.
    private fun findCachedViewById(id: Int): View? {
        // A miss that finds no view is not cached, so a lookup made before the view exists is
        // retried on the next call.
        var found = viewCache[id]
        if (found == null) {
            found = view?.findViewById<View>(id) ?: return null
            viewCache[id] = found
        }
        return found
    }

}
