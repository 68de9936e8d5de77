/*
 * Adds a holder factory that shows SingletonInstance items as a ratings row, built from
 * RatingsViewHolder instances rendered from the ratings view model's state. The layout resource
 * doubles as the view type and defaults to page_element_visit_ratings, so a caller can pass
 * another layout. The rate, rated and retry callbacks are optional and are handed straight to the
 * holder.
 */
package app.inventory.ui

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.review2.VisitReviewData
import com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel
import view.util.findViewLifecycleOwner
import com.rallazo3.R

fun CompositeHolderFactory.bindVisitRatings(
    layoutRes: Int = R.layout.page_element_visit_ratings,
    viewModel: VisitRatingsPageElementViewModel,
    onRateClick: ((String) -> Unit)? = null,
    onVisitRated: ((String, VisitReviewData?) -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {
    fun bindRatings(holder: RatingsViewHolder, state: VisitRatingsPageElementViewModel.ViewState?) {
        // A null state leaves the holder unchanged.
        state?.let { holder.render(it) }
    }

    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? = layoutRes.takeIf { item is SingletonInstance }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {

            @Suppress("UNCHECKED_CAST")
            return (if (viewType == layoutRes) {
                RatingsViewHolder(parent, viewModel, onRateClick, onVisitRated, onRetry).apply {
                    // Each created holder observes getState() for as long as the owner found from
                    // the parent view lives.
                    parent.findViewLifecycleOwner().let { owner ->
                        viewModel.getState().observe(owner) { bindRatings(this, it) }
                    }
                }
            } else null) as PageElementViewHolder<Model>?
        }
    })
}
