package app.list

import android.view.View

/**
 * View holder for a [SwitchRowItemPageElement]: the row part and the switch part are bound by
 * their own holders, both on the same view.
 */
class SwitchRowViewHolder(
    containerView: View,
    private val rowViewHolder: RowItemViewHolder,
    private val switchViewHolder: SwitchViewHolder
) : PageElementViewHolder<SwitchRowItemPageElement>(containerView) {

    override fun bind(model: SwitchRowItemPageElement, position: Int, payloads: List<Any>) {
        rowViewHolder.bind(model.rowItemPageElement, position, payloads)
        switchViewHolder.bind(model.switchPageElement, position, payloads)
    }
}
