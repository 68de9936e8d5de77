package view.util

import android.view.View

/**
 * Shows the view, or hides it without keeping its space (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
