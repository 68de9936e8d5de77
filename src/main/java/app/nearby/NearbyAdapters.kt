/*
 * Registers a list holder factory that draws nearby airport items and their placeholders with one
 * layout-backed view holder. Both item kinds map to the same view type, and creation builds a
 * NearbyItemViewHolder only for that type, passing it the optional click callback.
 */
package app.nearby

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.nearby.NearbyPageItem.NearbyAirportItemPage
import app.nearby.NearbyPageItem.PlaceholderItem
import com.rallazo.feature.nearby.R

fun CompositeHolderFactory.addAirportDelegate(
    @LayoutRes viewType: Int = R.layout.view_holder_nearby,
    onItemClick: ((NearbyPageItem) -> Unit)?
) {
    addHolderFactory(
        object : PageElementAdapter2 {
            override fun getViewType(item: PageElement): Int? {
                // Any other element gets null, so this factory claims no view type for it.
                return when (item) {
                    is NearbyAirportItemPage, is PlaceholderItem -> {
                        viewType
                    }
                    else -> null
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun <Model : PageElement> createViewHolder(
                parent: View,
                type: Int
            ): PageElementViewHolder<Model>? = if (type == viewType) {
                NearbyItemViewHolder(parent, onItemClick = onItemClick) as PageElementViewHolder<Model>
            } else {
                null
            }
        }
    )
}
