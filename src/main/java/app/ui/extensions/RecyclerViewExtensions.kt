package app.ui.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes every item decoration from the list, last first.
 */
fun RecyclerView.clearItemDecorations() {
    for (index in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(index)
    }
}
