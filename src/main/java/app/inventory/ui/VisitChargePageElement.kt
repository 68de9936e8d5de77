/*
 * Adds a holder factory that shows DefaultInstance items with the page_element_entitlement layout.
 * It creates VisitChargeViewHolder instances that re-render whenever the visit charge view model's
 * state changes.
 */
package app.inventory.ui

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementViewHolder
import com.rallazo.app.ui.rebranded_inventory.view.VisitChargePageElementViewModel
import view.util.findViewLifecycleOwner
import com.rallazo3.R

/**
 * User charges info
 */

fun CompositeHolderFactory.bindVisitCharge(viewModel: VisitChargePageElementViewModel) {

    fun bindVisitCharge(holder: VisitChargeViewHolder, state: VisitChargePageElementViewModel.State?) {
        // A null state is skipped here; in that case the holder's own bind hides the row.
        state?.let { holder.bindState(it) }
    }

    addHolderFactory(object : app.list.PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return R.layout.page_element_entitlement.takeIf { item is DefaultInstance }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): app.list.PageElementViewHolder<Model>? {
            // The cast is unchecked because one factory serves any Model type; it returns null for
            // any other view type.
            @Suppress("UNCHECKED_CAST")
            return (if (viewType == R.layout.page_element_entitlement) {
                VisitChargeViewHolder(parent, viewModel).apply {
                    // Each created holder gets its own observer tied to the lifecycle owner found
                    // from the parent view.
                    parent.findViewLifecycleOwner().let { owner ->
                        viewModel.state.observe(owner) { bindVisitCharge(this, it) }
                    }
                }
            } else null) as PageElementViewHolder<Model>?
        }
    })
}
