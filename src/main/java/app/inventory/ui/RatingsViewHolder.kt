/*
 * Shows the visit-rating section from VisitRatingsPageElementViewModel's state. bind ignores its
 * model and reads the state once. render either hides the whole container or flips a ViewSwitcher
 * between a stars page and a rate-visit button page. render is public, so callers can push later
 * states without rebinding.
 */
package app.inventory.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewSwitcher
import app.inventory.VisitRating
import app.review2.VisitReviewData
import app.list.PageElementViewHolder
import com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel
import com.rallazo.widget.view.RatingStarsView
import com.rallazo3.R
import view.util.setVisible

internal class RatingsViewHolder(
    val containerView: View,
    private val viewModel: VisitRatingsPageElementViewModel,
    private val onCodeClick: ((String) -> Unit)?,
    private val onRateClick: ((String, VisitReviewData?) -> Unit)?,
    private val onRatingsRetry: (() -> Unit)?
) : PageElementViewHolder<SingletonInstance>(containerView) {

    private val ratingViewSwitcher: ViewSwitcher = containerView.findViewById(R.id.rating_view_switcher)
    private val ratingStarsView: RatingStarsView = containerView.findViewById(R.id.rating_stars_view)
    private val viewRatingCta: TextView = containerView.findViewById(R.id.view_rating_cta)
    private val rateVisitCta: Button = containerView.findViewById(R.id.rate_visit_cta)

    override fun bind(model: SingletonInstance, position: Int, payloads: List<Any>) {
        // This is a one-time snapshot; a null value means no state has arrived yet, so the section
        // stays hidden.
        val currentState = viewModel.getState().value
        if (currentState == null) {
            hideRatings()
        } else {
            render(currentState)
        }
    }

    fun render(state: VisitRatingsPageElementViewModel.ViewState) {
        when (state) {
            is VisitRatingsPageElementViewModel.ViewState.Loaded -> {
                when (val ratingState = state.content) {
                    is VisitRating.VisitNotRated -> showRatingButton(ratingState)
                    is VisitRating.VisitPreviouslyRated -> {
                        val context = containerView.context
                        showRatedVisit(context, ratingState)
                    }
                    is VisitRating.VisitNoRating -> hideRatings()
                }
            }
            is VisitRatingsPageElementViewModel.ViewState.Error -> hideRatings()
        }
    }

    private fun hideRatings() {
        containerView.setVisible(false)
    }

    private fun showRatingButton(ratingState: VisitRating.VisitNotRated) {
        containerView.setVisible(true)
        setRatingPage(false)
        // The rate button reports the visit reference through onCodeClick.
        rateVisitCta.setOnClickListener { onCodeClick?.invoke(ratingState.visitReference) }
        // onRatingsRetry fires every time a not-rated state is rendered.
        onRatingsRetry?.invoke()
    }

    private fun setRatingPage(ratingPage: Boolean) {
        // Child 0 holds the stars page and child 1 the rate button, matching showRatedVisit and
        // showRatingButton.
        ratingViewSwitcher.displayedChild = if (ratingPage) 0 else 1
    }

    private fun showRatedVisit(
        context: Context,
        ratingState: VisitRating.VisitPreviouslyRated
    ) {
        // A missing overallSatisfaction or rating falls through the elvis to hideRatings.
        ratingState.overallSatisfaction?.rating?.let { rating ->
            containerView.setVisible(true)
            setRatingPage(true)
            // The view-rating action passes the visit reference with null review data.
            viewRatingCta.setOnClickListener { onRateClick?.invoke(ratingState.visitReference, null) }
            val defaultMaxStars = context.resources.getInteger(R.integer.rating_bar_max_stars_5)
            // When no maximum is given, the rating_bar_max_stars_5 integer resource supplies the
            // star count.
            val validatedRatingMaxValue = ratingState.overallSatisfaction?.ratingMaxValue ?: defaultMaxStars
            ratingStarsView.setDimensions(RatingStarsView.Model(validatedRatingMaxValue, rating))
        } ?: hideRatings()
    }
}
