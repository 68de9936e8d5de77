/*
 * Binds a TwoHeadingsOneImagePageElement into a row. The logo image is set only when a resource id
 * is present, and each heading TextView is hidden when its text is null or blank.
 */
package com.rallazo.feature.diners.presentation.diners_hub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.rallazo.feature.diners.R
import app.list.PageElementViewHolder
import kotlinx.android.extensions.LayoutContainer

class TwoHeadingsOneImageViewHolder(
    override val containerView: View,
) : PageElementViewHolder<TwoHeadingsOneImagePageElement>(containerView), LayoutContainer {

    override fun bind(model: TwoHeadingsOneImagePageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        // A null logo leaves whatever image a recycled view showed before. The logo view may be
        // absent from the layout, but both heading views must exist.
        model.logo?.let {
            containerView.findViewById<ImageView>(R.id.logo)?.setImageResource(it)
        }

        containerView.findViewById<TextView>(R.id.heading).isVisible = !model.heading.isNullOrBlank()
        // Text is assigned even while hidden, so a blank heading still clears the previous row's
        // text.
        containerView.findViewById<TextView>(R.id.heading).text = model.heading

        containerView.findViewById<TextView>(R.id.subheading).isVisible = !model.subheading.isNullOrBlank()
        containerView.findViewById<TextView>(R.id.subheading).text = model.subheading
    }
}
