/*
 * Registers a holder factory that gives CardDetailsElement items the card-details layout as their
 * view type and builds a CardDetailsViewHolder for that type, handing it the edit callback. Any
 * other item or view type yields null.
 */
package app.carddetails

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo3.R
import view.util.findActivity

fun CompositeHolderFactory.registerCardDetails(onEditCardDetails: () -> Unit){
    addHolderFactory(object: PageElementAdapter2{
        override fun getViewType(item: PageElement): Int? = when (item) {
            is CardDetailsElement -> R.layout.page_element_card_details
            else -> null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? {
            return when(val activity = parent.findActivity()){
                // No holder is built when the parent view cannot be traced to an activity.
                null -> null
                else -> when(viewType) {
                    R.layout.page_element_card_details -> CardDetailsViewHolder(parent,
                        onEditCardDetails)
                    else -> null
                } as PageElementViewHolder<Model>?
            }
        }
    })
}
