/*
 * Registers a holder factory that renders QuaroVanSingleton elements. getViewType claims only
 * those items, giving them elementViewType. createViewHolder then builds a
 * TravelServicePageElementViewHolder for that type and subscribes it to the shared view model's
 * state. Every other item or type gets null, which leaves it to the composite's other factories.
 */
package app.quarovan.di

import android.view.View
import androidx.annotation.IdRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.travel.details.Navigator
import com.rallazo.app.quarovan.R
import com.rallazo.app.ui.quarovan.carousel.TravelServicePageElementViewHolder
import com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel
import view.util.findViewLifecycleOwner

fun CompositeHolderFactory.bindQuaroVanPage(
    @IdRes elementViewType: Int = R.layout.page_element_quaro_van,
    viewModel: QuaroVanPageElementViewModel,
    webViewNavigation: Navigator
) {
    addHolderFactory(object : PageElementAdapter2 {

        override fun getViewType(item: PageElement): Int? {
            // Null means this factory does not handle the item; only QuaroVanSingleton maps
            // to elementViewType.
            return if (item is QuaroVanSingleton) {
                elementViewType
            } else {
                null
            }
        }

        override fun <Model : PageElement> createViewHolder(parent: View, @IdRes viewType: Int): PageElementViewHolder<Model>? {
            if (viewType != elementViewType) return null

            // All holders share the one viewModel and navigator passed into bindQuaroVanPage.
            val holder: TravelServicePageElementViewHolder = TravelServicePageElementViewHolder(
                containerView = parent,
                viewModel = viewModel,
                webViewNavigation = webViewNavigation
            )

            val viewLifecycleOwner = parent.findViewLifecycleOwner()
            // Each created holder adds its own observer on the same LiveData, so every live holder
            // re-renders on every state change until its lifecycle owner is destroyed.
            viewModel.stateLiveData.observe(viewLifecycleOwner) {
                holder.render(it)
            }
            // This cast holds only because this view type is only ever returned for
            // QuaroVanSingleton.
            return holder as PageElementViewHolder<Model>
        }
    })
}
