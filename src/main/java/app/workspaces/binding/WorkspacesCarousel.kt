/*
 * Registers a holder factory that renders WorkspacesPageElement items through one shared
 * workspaces view model. Such items get the given view type, and each holder created for that type
 * is wired to the view model's state and action streams. Those streams are observed with the
 * lifecycle owner found from the parent view, so updates stop with that view's lifecycle.
 */
package app.workspaces.binding

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo.app.workspaces.ui.carousel.WorkspacesPageElementViewHolder
import com.rallazo.app.workspaces.ui.carousel.WorkspacesPageElementViewModel
import mj.ViewTypes
import view.util.findViewLifecycleOwner

fun CompositeHolderFactory.bindWorkspacesElements(
    viewType: Int = ViewTypes.WORKSPACES,
    workspacesViewModel: WorkspacesPageElementViewModel,
) {
    addHolderFactory(object : PageElementAdapter2 {

        override fun getViewType(item: PageElement): Int? {
            // Other items get null, so this factory claims no view type for them.
            return viewType.takeIf { item is WorkspacesPageElement }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            type: Int,
        ): PageElementViewHolder<Model>? {
            // Only the view type this factory assigns is built here; any other type returns null.
            return if (type == viewType) {
                val workspaceViewHolder =
                    WorkspacesPageElementViewHolder(parent, workspacesViewModel)
                // Observers follow the enclosing view lifecycle, not the holder's. Every holder
                // created replaces the earlier observers on the shared view model.
                val viewLifecycleOwner = parent.findViewLifecycleOwner()
                workspacesViewModel.getState().removeObservers(viewLifecycleOwner)
                workspacesViewModel.getActions().removeObservers(viewLifecycleOwner)
                workspacesViewModel.getState().observe(viewLifecycleOwner, workspaceViewHolder::bindState)
                workspacesViewModel.getActions().observe(
                    viewLifecycleOwner,
                    workspaceViewHolder::handleAction,
                )
                // The holder's type is fixed, so this unchecked cast assumes Model matches the
                // item that produced this view type.
                workspaceViewHolder as PageElementViewHolder<Model>
            } else {
                null
            }
        }
    })
}
