/*
 * Adds a holder factory that maps PersonalDetailsElement items to the personal details layout and
 * builds a PersonalDetailsViewHolder for that view type, passing on the edit callback. Other items
 * and view types yield null.
 */
package app.personaldetails

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.profile.details.PersonalDetailsViewHolder
import com.rallazo3.R
import view.util.findActivity

/**
 * Registers PersonalDetailsElement
 *
 * @param onEditPersonalDetails - function to trigger on "Edit personal details" tap
 */
fun CompositeHolderFactory.registerPersonalDetails(onEditPersonalDetails: () -> Unit) {
    addHolderFactory(object : PageElementAdapter2 {
        // The layout id doubles as the view type, which ties getViewType to createViewHolder.
        override fun getViewType(item: PageElement): Int? = when (item) {
            is PersonalDetailsElement -> R.layout.page_element_personal_details
            else -> null
        }

        // The cast is unchecked, so callers must request Model as PersonalDetailsElement for this
        // view type.
        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(
                parent: View,
                @LayoutRes viewType: Int
        ): PageElementViewHolder<Model>? {
            val activity = parent.findActivity()
            return when (viewType) {
                R.layout.page_element_personal_details -> {
                    // No holder is created when the parent view cannot reach an Activity; the
                    // activity itself is used only for this check.
                    if (activity != null) {
                        PersonalDetailsViewHolder(
                                parent,
                                onEditPersonalDetails
                        ) as PageElementViewHolder<Model>
                    } else null
                }
                else -> null
            }
        }
    })
}
