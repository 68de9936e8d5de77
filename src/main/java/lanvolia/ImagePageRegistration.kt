package lanvolia

import android.view.View
import app.inventory.navigation.LayoutIds
import app.login.AppEnvironment
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerImageTitlePageType(
    layoutId: Int = LayoutIds.imageTitlePage,
    localeProvider: AppEnvironment) {
    addHolderFactory(object : PageElementAdapter2 {
        // Title elements map to layoutId. Any other item, the legal title too, gets null so another
        // factory can take it.
        override fun getViewType(item: PageElement) =
            if (item is SolmeRixTitlePageElement)
                layoutId
            else
                null

        // The cast depends on layoutId being returned only for the title type checked above.
        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? =
            if (viewType == layoutId)
                ImageTitleViewHolder(parent, localeProvider) as PageElementViewHolder<Model>
            else
                null
    })
}
