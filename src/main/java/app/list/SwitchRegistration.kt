/*
 * Registers a factory that builds a combined switch row for SwitchRowItemPageElement items, where
 * tapping the row itself flips the switch.
 */
package app.list

import android.view.View

fun CompositeHolderFactory.registerSwitchRow(viewType: Int, onCheckedChange: ((CheckablePageElement) -> Unit)?) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return if (item is SwitchRowItemPageElement) viewType else null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(parent: View, type: Int): PageElementViewHolder<Model>? {
            var holder: PageElementViewHolder<Model>? = null

            if (type == viewType) {
                val switchHolder = SwitchViewHolder(parent, onCheckedChange)
                // Tapping the row toggles the switch
                holder = SwitchRowViewHolder(parent, RowItemViewHolder(parent) {
                    // Setting isChecked fires the listener that SwitchViewHolder.bind installed,
                    // so a row tap updates the model and calls onCheckedChange like a direct
                    // toggle.
                    val newState = !switchHolder.switchView.isChecked
                    switchHolder.switchView.isChecked = newState
                }, switchHolder) as PageElementViewHolder<Model>
            }

            return holder
        }
    })
}
