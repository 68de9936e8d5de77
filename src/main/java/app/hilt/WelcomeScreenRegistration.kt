/*
 * Adds a holder factory to a composite factory. It claims `WelcomeScreenPageElement` items under
 * one view type and builds welcome-screen holders only for that type. Returning null for other
 * items or types leaves them to other registered factories.
 */
package app.hilt

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import quarovan.R

/**
 * Register the welcome screen support on the given composite factory
 */
fun CompositeHolderFactory.registerWelcomeScreen(
    type: Int = R.layout.welcome_screen_page,
    onItemClick: ((WelcomeScreenPageElement) -> Unit)? = null
) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? =
            if (item is WelcomeScreenPageElement) type else null

        // The view passed in becomes the holder's `containerView` as it is, so it must already
        // contain the welcome page ids.
        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            return if (viewType == type) {
                // This cast relies on `getViewType` returning `type` only for
                // `WelcomeScreenPageElement` items; another factory reusing the same type id would
                // break it.
                @Suppress("UNCHECKED_CAST")
                WelcomeScreenViewHolder(parent, onItemClick) as PageElementViewHolder<Model>
            } else {
                null
            }
        }
    })
}
