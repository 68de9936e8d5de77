package app.ui.preferences

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/* Base class for all pref view holders, this
 * acts as a simple bridge from untyped to typed item
 */
abstract class ItemViewHolder <in T : PreferenceItem>(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast is unchecked because of erasure, so a wrong item type fails later inside bindItem.
     */
    fun bind(item: PreferenceItem) { bindItem(item as T) }

    abstract fun bindItem(item: T)
}
