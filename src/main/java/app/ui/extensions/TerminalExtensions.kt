/*
 * Gives a terminal's name, or a default title string when the name is null or blank.
 */
package app.ui.extensions

import android.content.Context
import app.inventory.Terminal
import app.resources.StringRes

internal fun Terminal.displayNameOrDefault(context: Context) = if (name.isNullOrBlank()) {
    context.getString(StringRes.default_terminal_title)
} else {
    name
}
