/*
 * Adds a holder factory that shows a lounge's visitor photos as a single count row. The factory
 * claims only UserImagesSingleton elements. When it creates the holder, it subscribes the row to
 * the view model's photo stream, so the text and the click handler follow each new list from that
 * stream rather than the bound element.
 */
package app.inventory.ui

import android.view.View
import android.widget.TextView
import app.inventory.UserGeneratedImage
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesSingleton
import com.rallazo.app.ui.lounge_details.cybelia.UserPhotosPageElementViewModel
import com.rallazo3.R
import view.util.findViewLifecycleOwner

/**
 * Visitor photos of the lounge: how many its photo stream holds; a tap hands them to onClick.
 */
fun CompositeHolderFactory.bindUserPhotos(
    viewModel: UserPhotosPageElementViewModel,
    onClick: (List<UserGeneratedImage>) -> Unit
) {
    fun bindPhotos(view: View, photos: List<UserGeneratedImage>) {
        // An empty list shows the none text and clears the click listener, so a tap does nothing.
        // For example, with three photos the row shows the see-all text formatted with 3, and a
        // tap passes those three photos to onClick.
        view.findViewById<TextView>(R.id.user_photos_count).text = if (photos.isEmpty()) {
            view.context.getString(R.string.user_photos_none)
        } else {
            view.context.getString(R.string.user_photos_see_all, photos.size)
        }
        view.setOnClickListener(if (photos.isEmpty()) null else View.OnClickListener { onClick(photos) })
    }

    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? =
            R.layout.page_element_user_photos.takeIf { item is UserImagesSingleton }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            if (viewType != R.layout.page_element_user_photos) return null
            viewModel.photos.observe(parent.findViewLifecycleOwner()) { bindPhotos(parent, it) }
            @Suppress("UNCHECKED_CAST")
            return PageElementViewHolder.SimpleViewHolder(parent) as PageElementViewHolder<Model>
        }
    })
}
