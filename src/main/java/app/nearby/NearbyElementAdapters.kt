/*
 * Registers a list holder factory for NearbyPageElement, whose view holder is driven by a shared
 * NearbyPageElementViewModel. Each holder created here is wired to observe the view model's state
 * and re-render on every emission, so its content follows the view model, not only the bound
 * element.
 */
package app.nearby

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo.app.ui.nearby.NearbyPageElementViewHolder
import com.rallazo.app.ui.nearby.NearbyPageElementViewModel
import com.rallazo.feature.nearby.R
import view.util.findViewLifecycleOwner

fun CompositeHolderFactory.addNearbyElementDelegate(
    @LayoutRes viewType: Int = R.layout.view_holder_nearby_element,
    nearbyViewModel: NearbyPageElementViewModel,
    onItemClick: ((NearbyPageItem) -> Unit)? = null
) {
    addHolderFactory(
        object : PageElementAdapter2 {

            override fun getViewType(item: PageElement): Int? {
                return when (item) {
                    is NearbyPageElement -> viewType
                    else -> null
                }
            }

            override fun <Model : PageElement> createViewHolder(
                parent: View,
                type: Int
            ): PageElementViewHolder<Model>? {
                if (type == viewType) {
                    val viewHolder = NearbyPageElementViewHolder(
                        parent,
                        nearbyViewModel,
                        onItemClick
                    )
                    // The observer is tied to the lifecycle owner found from the parent view, not
                    // to this holder. Every holder created here therefore adds its own observer,
                    // which lives until that owner is destroyed.
                    nearbyViewModel.getState().observe(parent.findViewLifecycleOwner()) { state ->
                        viewHolder.render(state)
                    }
                    @Suppress("UNCHECKED_CAST")
                    return viewHolder as PageElementViewHolder<Model>
                }
                return null
            }
        }
    )
}
