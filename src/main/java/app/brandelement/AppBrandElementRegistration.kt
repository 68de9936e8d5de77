/*
 * Registers a holder factory that maps AppBrandPageElement items to the app brand layout and
 * builds AppBrandViewHolder for that view type. Any other item or view type yields null.
 */
package app.brandelement

import android.view.View
import com.rallazo3.R
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerAppBrandElement() =
    addHolderFactory(object : PageElementAdapter2 {

        // The layout id doubles as the view type, so this id and the one matched in
        // createViewHolder must stay the same.
        override fun getViewType(item: PageElement) = when (item) {
            is AppBrandPageElement -> R.layout.page_element_app_brand
            else -> null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int) =
            when (viewType) {
                R.layout.page_element_app_brand -> AppBrandViewHolder(parent) as PageElementViewHolder<Model>
                else -> null
            }
    })
