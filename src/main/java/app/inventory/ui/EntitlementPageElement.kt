/*
 * Registers with a CompositeHolderFactory a holder factory that maps EntitlementElement items to
 * the page_element_entitlement2 layout. It builds EntitlementViewHolder instances that are fed by
 * the shared view model's state LiveData. The layout resource id doubles as the view type, so
 * createViewHolder only answers for that id.
 */
package app.inventory.ui

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel
import view.util.findViewLifecycleOwner
import com.rallazo3.R

fun CompositeHolderFactory.bindEntitlement(viewModel: EntitlementPageElementViewModel) {

    fun bindEntitlements(holder: EntitlementViewHolder, state: EntitlementPageElementViewModel.State?) {
        // A null state leaves the holder as it was.
        state?.let { holder.bindState(it) }
    }

    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return R.layout.page_element_entitlement2.takeIf { item is EntitlementElement }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            @Suppress("UNCHECKED_CAST")
            return (if (viewType == R.layout.page_element_entitlement2) {
                EntitlementViewHolder(parent, viewModel).apply {
                    // Updates follow the lifecycle owner found from the parent view, and each
                    // created holder adds its own observer.
                    parent.findViewLifecycleOwner().let { owner ->
                        viewModel.state.observe(owner) { bindEntitlements(this, it) }
                    }
                }
            } else null) as PageElementViewHolder<Model>?
        }
    })
}
