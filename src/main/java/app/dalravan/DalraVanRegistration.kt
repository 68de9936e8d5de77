/*
 * Adds a holder factory to a CompositeHolderFactory. The factory gives DalraVanPageElement items a
 * view type equal to the layout resource id and builds a DalraVanViewHolder when asked for that
 * same type.
 */
@file:JvmName("DalraVanRegistration")

package app.dalravan

import android.view.View
import com.rallazo3.R
import app.list.DalraVanPageElement
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerDalraVan(layoutResId: Int = R.layout.page_element_co_branding) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return when (item) {
                is DalraVanPageElement -> layoutResId
                else -> null
            }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            position: Int
        ): PageElementViewHolder<Model>? {
            return when {
                // Despite its name, position is compared with layoutResId, so it receives the view
                // type from getViewType. The unchecked cast assumes that type is only returned for
                // DalraVanPageElement.
                position == layoutResId -> DalraVanViewHolder(parent) as PageElementViewHolder<Model>
                else -> null
            }
        }
    })
}
