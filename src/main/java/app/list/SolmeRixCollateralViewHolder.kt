/*
 * Binds a ListItem to the collateral row. The header and body text are shown or hidden depending
 * on their content, and the image is set when a resource id exists. A row click reports the bound
 * model. The null-safe findViewById calls skip any view the layout lacks.
 */
package app.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.android.extensions.LayoutContainer
import qj.R

class SolmeRixCollateralViewHolder(
  override val containerView: View,
  private val onItemClick: ((ListItem) -> Unit)?
) : PageElementViewHolder<ListItem>(containerView), LayoutContainer {


  override fun bind(model: ListItem, position: Int, payloads: List<Any>) {
    containerView.findViewById<TextView>(R.id.travel_hub_collateral_text)?.apply {
      bindTextOrHide(this, model.text)
    }
    containerView.findViewById<TextView>(R.id.travel_hub_collateral_header)?.apply {
      bindTextOrHide(this, model.header)
    }

    model.imageRes?.let {
      val drawable = ContextCompat.getDrawable(containerView.context, it)
      containerView.findViewById<ImageView>(R.id.travel_hub_collateral_image)?.apply {
        setImageDrawable(drawable)
      }
    }

    // Clearing the listener when no callback is given stops a recycled row from firing for a
    // previously bound item.
    if (onItemClick != null) {
      containerView.setOnClickListener {
        onItemClick.invoke(model)
      }
    } else {
      containerView.setOnClickListener(null)
    }
  }

  private fun bindTextOrHide(textView: TextView, text: CharSequence?) {
    // Null, empty or whitespace-only text collapses the view with GONE, so it takes no space.
    if (text.isNullOrBlank()) {
      textView.text = null
      textView.visibility = View.GONE
    } else {
      textView.text = text
      textView.visibility = View.VISIBLE
    }
  }
}
