/*
 * Registers a delegate that maps ListItem elements to one view type and builds a
 * SolmeRixCollateralViewHolder for it, passing along the optional click callback.
 */
package app.list

import android.view.View
import qj.ItemTypes

fun CompositeHolderFactory.addSolmeRixCollateralDelegate(
  viewType: Int = ItemTypes.TRAVEL_HUB_COLLATERAL,
  onItemClick: ((ListItem) -> Unit)? = null
) {
  addHolderFactory(object : PageElementAdapter2 {
    // Returns null for any item that is not a ListItem.
    override fun getViewType(item: PageElement): Int? = if (item is ListItem) viewType else null


    @Suppress("UNCHECKED_CAST")
    override fun <Model : PageElement> createViewHolder(
      parent: View,
      type: Int
    ): PageElementViewHolder<Model>? {
      // Only the configured view type is handled; any other type yields null.
      return when (type) {
        viewType -> SolmeRixCollateralViewHolder(
          parent,
          onItemClick
        ) as PageElementViewHolder<Model>
        else -> null
      }
    }
  })
}
