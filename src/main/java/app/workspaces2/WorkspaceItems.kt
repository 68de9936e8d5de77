/*
 * Registers an adapter on a CompositeHolderFactory that maps every WorkspaceItem to one view type
 * and builds a WorkspaceViewHolder for that type, passing on the click callback.
 */
package app.workspaces2

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import workspaces.R

fun CompositeHolderFactory.addWorkspaceDelegate(
    @LayoutRes viewType: Int = R.layout.item_workspace,
    onItemClick: ((Int, WorkspaceItem) -> Unit)?
) {
    addHolderFactory(
        object : PageElementAdapter2 {
            // Any element that is not a WorkspaceItem gets null, so this adapter assigns it no
            // view type.
            override fun getViewType(item: PageElement): Int? =
                if (item is WorkspaceItem) viewType else null

            @Suppress("UNCHECKED_CAST")
            override fun <Model : PageElement> createViewHolder(
                parent: View,
                type: Int
            ): PageElementViewHolder<Model>? {
                // Only the configured view type yields a holder; the cast is unchecked because the
                // holder is typed to WorkspaceItem rather than the generic Model.
                return when (type) {
                    viewType -> WorkspaceViewHolder(
                        parent,
                        onItemClick
                    ) as PageElementViewHolder<Model>
                    else -> null
                }
            }
        }
    )
}
