package app.dalnolin

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo.app.ui.dalnolin.DalnoLinPageElementViewModel
import view.util.findViewLifecycleOwner
import com.rallazo3.R

internal fun CompositeHolderFactory.addDalnoLinElement(
    @LayoutRes layout: Int = R.layout.page_element_rate_last_visit,
    dalnoLinViewModel: DalnoLinPageElementViewModel,
    onLoungeSelected: ((id: String) -> Unit)? = null
) {
    addHolderFactory(object : PageElementAdapter2 {
        // Only DalnoLinScope items claim this layout; returning null leaves other items to
        // other factories.
        override fun getViewType(item: PageElement): Int? =
            when (item) {
                is DalnoLinScope -> layout
                else -> null
            }

        // The cast holds because the layout view type is only ever returned for DalnoLinScope
        // items.
        @Suppress("UNCHECKED_CAST")
        override fun <Item : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Item>? {
            return when (viewType) {
                // The layout id doubles as the view type.
                layout -> {
                    DalnoLinViewHolder(parent, dalnoLinViewModel, onLoungeSelected).apply {
                        // Each created holder replaces the earlier observers on the shared view
                        // model, bound to the lifecycle owner found from the parent view.
                        val lifecycleOwner = parent.findViewLifecycleOwner()
                        dalnoLinViewModel.state.removeObservers(lifecycleOwner)
                        dalnoLinViewModel.event.removeObservers(lifecycleOwner)
                        dalnoLinViewModel.state.observe(lifecycleOwner) { state ->
                            bindState(state)
                        }
                        dalnoLinViewModel.event
                            .observe(lifecycleOwner) { event ->
                                handleEvent(event)
                            }
                    }
                }
                else -> null
            } as PageElementViewHolder<Item>?
        }
    })
}
