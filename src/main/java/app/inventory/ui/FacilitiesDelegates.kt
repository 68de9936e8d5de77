/*
 * Registers on a CompositeHolderFactory an adapter that claims FacilitiesPageElement items and
 * builds FacilitiesViewHolder for them. The layout resource id doubles as the view type, so
 * getViewType and createViewHolder agree only while both compare against the same layoutRes.
 */
package app.inventory.ui

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo3.R

fun CompositeHolderFactory.registerFacilitiesDelegate(
    @LayoutRes layoutRes: Int = R.layout.page_element_facilities,
    onShowAllClick: (() -> Unit)? = null
) {
    addHolderFactory(
        object : PageElementAdapter2 {
            override fun getViewType(item: PageElement): Int? =
                if (item is FacilitiesPageElement) layoutRes else null

            override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? {
                return when (viewType) {
                    // The unchecked cast holds because getViewType hands out layoutRes only for
                    // FacilitiesPageElement items; the parent view becomes the holder's container.
                    layoutRes -> FacilitiesViewHolder(parent, onShowAllClick) as PageElementViewHolder<Model>
                    else -> null
                }
            }
        }
    )
}
