/*
 * Binds a TextPageElement into the layout's android.R.id.text1 view and can report row clicks with
 * the bound element.
 */
package app.list

import android.view.View
import android.widget.TextView

class ClickableTextHolder(
    private val containerView: View,
    private val onClick: ((TextPageElement) -> Unit)?
) : PageElementViewHolder<TextPageElement>(containerView) {

    /**
     * Looked up once per holder; a layout without text1 fails on first use.
     */
    private val textView by lazy(LazyThreadSafetyMode.NONE) {
        containerView.findViewById<TextView>(android.R.id.text1)
            ?: error("Layout should contain view with android.R.id.text1")
    }

    override fun bind(model: TextPageElement, position: Int, payloads: List<Any>) {
        model.bindTo(textView)
        containerView.setOnClickListener(onClick?.let { block -> View.OnClickListener { block(model) } })
    }
}
