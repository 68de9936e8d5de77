/*
 * Binds a CheckablePageElement to a Switch and writes user toggles back into the model before
 * calling onCheckedChange.
 */
package app.list

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import app.common.R
import kotlinx.android.extensions.LayoutContainer

class SwitchViewHolder(
    override val containerView: View,
    private val onCheckedChange: ((CheckablePageElement) -> Unit)?
) : PageElementViewHolder<CheckablePageElement>(containerView), LayoutContainer {

    val switchView: Switch by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use and cached; a layout without switch_element throws at that first
        // access.
        containerView.findViewById<Switch>(R.id.switch_element) ?: throw IllegalStateException("Layout should contain view with R.id.switch_element")
    }

    override fun bind(model: CheckablePageElement, position: Int, payloads: List<Any>) {
        switchView.apply {
            // Detaching first keeps the programmatic isChecked change from firing the previous
            // model's listener and overwriting that model.
            setOnCheckedChangeListener(null)
            isChecked = model.isChecked
            setOnCheckedChangeListener { compoundButton, flag -> dispatchCheckedChange(model, compoundButton, flag) }
        }
    }

    private fun dispatchCheckedChange(model: CheckablePageElement, compoundButton: CompoundButton, flag: Boolean) {
        model.isChecked = flag
        onCheckedChange?.invoke(model)
    }
}
