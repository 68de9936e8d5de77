/*
 * Registers a holder factory that turns AccountDetailsElement items into the account details row
 * and passes the three edit callbacks into every holder it creates.
 */
package app.accountdetails

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo3.R
import view.util.findActivity

fun CompositeHolderFactory.addAccountDetailsElement(
    onEditAccountDetails: () -> Unit,
    onEditPasswordDetails: () -> Unit,
    onEditEmailDetails: () -> Unit,
) = addHolderFactory(object : PageElementAdapter2 {
    // Returning null lets other registered factories claim the item; the layout id doubles as the
    // view type.
    override fun getViewType(item: PageElement): Int? = when (item) {
        is AccountDetailsElement -> R.layout.page_element_account_details
        else -> null
    }

    override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? =
        parent.findActivity().let { activity ->
            if (viewType == R.layout.page_element_account_details && activity != null) {
                AccountDetailsElementViewHolder(
                    parent,
                    onEditAccountDetails,
                    onEditPasswordDetails,
                    onEditEmailDetails
                ) as PageElementViewHolder<Model>
            } else {
                null
            }
        }
})
