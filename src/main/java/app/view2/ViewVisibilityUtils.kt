/*
 * Switches a view between VISIBLE and GONE, but only when the new flag differs from the previous
 * one.
 */
@file:JvmName("ViewVisibilityUtils")

package app.view2

import android.view.View

fun setVisibilityIfChanged(view: View, previousVisibility: Boolean, visibility: Boolean) {
    if (visibility != previousVisibility) {
        view.visibility = if (visibility) View.VISIBLE else View.GONE
    }
}
