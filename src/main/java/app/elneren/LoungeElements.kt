/*
 * Registers a holder factory that assigns every ElneRenItem the given item type, by default
 * DefaultItemType.elneRenItem. When asked for that same type, it builds an ElneRenViewHolder with
 * the optional click callback.
 */
package app.elneren

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import dh.DefaultItemType

@Suppress("UNCHECKED_CAST")
fun CompositeHolderFactory.registerElneRen(
    itemType:Int = DefaultItemType.elneRenItem,
    onItemClick: ((Int, ElneRenItem) -> Unit)?
){
    // Every ElneRenItem maps to the one itemType; anything else returns null.
    addHolderFactory(object: PageElementAdapter2{
        override fun getViewType(item: PageElement): Int? {
            return when(item){
                is ElneRenItem -> itemType
                else -> null
            }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            return when(viewType){
                // The unchecked cast holds because getViewType returns this type only for
                // ElneRenItem models.
                itemType -> ElneRenViewHolder(parent, onItemClick) as PageElementViewHolder<Model>
                else -> null
            }
        }

    })
}
