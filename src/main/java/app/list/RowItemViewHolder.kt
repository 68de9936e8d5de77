/*
 * Copies an ActionPageElement's title, subtitle, icons and state flags onto the RowItemView in the
 * layout.
 */
package app.list

import android.view.View
import com.rallazo.app.views.RowItemView
import res.IdRes

class RowItemViewHolder(
    val containerView: View,
    private val onClick: ((ActionPageElement) -> Unit)?
) : PageElementViewHolder<ActionPageElement>(containerView) {

    override fun bind(model: ActionPageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<RowItemView>(IdRes.rowItem).apply {
            if (model.isActive) {
                applyDefaultTitleStyle()
            }
            // An element that is not visible is shown disabled rather than hidden.
            if (!model.isVisible) {
                disable()
            }
            title = model.title
            subtitle = model.subtitle
            setStartIcon(model.titleRes)
            setEndIcon(model.iconRes)
        }
        // Passing a null listener clears any handler left from a previously bound model when
        // onClick is absent.
        containerView.setOnClickListener(onClick?.let { block -> View.OnClickListener { block(model) } })
    }
}
