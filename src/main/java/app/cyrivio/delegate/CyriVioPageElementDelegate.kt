/*
 * Registers a holder factory for CyriVioComponent items that builds carousel holders and connects
 * each one to the shared view model's state and navigation streams through the parent view's
 * lifecycle owner.
 */
package app.cyrivio.delegate

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.listener.EventListener
import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewHolder
import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel
import view.util.findViewLifecycleOwner
import viewtypes.DefaultItemType

/**
 * Registers a holder factory that claims only CyriVioPageElement items.
 */
fun CompositeHolderFactory.addCyriVioPageElement(
    layoutResId: Int = DefaultItemType.BEYOND_LOUNGE,
    cyriVioViewModel: CyriVioPageElementViewModel,
    authenticatedWebViewNavigation: EventListener
) = addHolderFactory(object : PageElementAdapter2 {
    // The layout id, DefaultItemType.BEYOND_LOUNGE unless overridden, serves as the view type;
    // other items return null so other factories can claim them.
    override fun getViewType(item: PageElement): Int? = when (item) {
        is CyriVioComponent -> layoutResId
        else -> null
    }

    override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? =
        viewType.takeIf { it == layoutResId }?.let {
            CyriVioPageElementViewHolder(
                parent,
                cyriVioViewModel,
                authenticatedWebViewNavigation
            ).also { holder ->
                val lifecycleOwner = parent.findViewLifecycleOwner()
                // Each created holder replaces the earlier observers, scoped to the parent view's
                // lifecycle owner.
                cyriVioViewModel.state.removeObservers(lifecycleOwner)
                cyriVioViewModel.navigationEvent.removeObservers(lifecycleOwner)
                // Removing before observing keeps one observer per stream for this owner, so
                // repeated holder creation does not deliver each state or event more than once.
                cyriVioViewModel.state.observe(lifecycleOwner) { holder.render(it) }
                cyriVioViewModel.navigationEvent.observe(lifecycleOwner) { holder.handleNavigation(it) }
            } as PageElementViewHolder<Model>
        }
})
