/*
 * Registers a holder factory on a CompositeHolderFactory. The factory gives every
 * DinersDetailsPageElement the given view type and builds a DinersDetailsViewHolder for that type,
 * passing the optional listener to each holder it creates.
 */
package app.diners

import android.view.View
import app.selnerio.SelneRioItem
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.resources.DinersViewTypes
import com.rallazo.feature.diners.presentation.terminaldetails.DinersDetailsViewHolder

fun CompositeHolderFactory.addDinersDetailsDelegate(
    listener: ((SelneRioItem) -> Unit)? = null,
    viewType: Int = DinersViewTypes.dinersDetails
) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return if (item is DinersDetailsPageElement) {
                viewType
            } else {
                // Null for any element that is not a DinersDetailsPageElement.
                null
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(
            parent: View,
            createdViewType: Int
        ): PageElementViewHolder<Model>? {
            // The view type is the only check, and the generic Model is cast unchecked. Callers
            // must request this holder only for elements that getViewType mapped to viewType.
            return if (createdViewType == viewType) {
                DinersDetailsViewHolder(
                    parent,
                    listener
                ) as PageElementViewHolder<Model>
            } else {
                null
            }
        }

    })
}
