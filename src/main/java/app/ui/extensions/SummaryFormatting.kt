/*
 * Airport summary text: the IATA code with a trailing bullet, or null without a code, and a
 * subtitle adding the terminal name.
 */
package app.ui.extensions

import android.content.Context
import app.inventory.Airport
import app.inventory.Terminal

internal fun Airport.headerWithBullet() = iataCode?.let { "$it \u2022 " }

internal fun Airport.formatSubtitle(terminal: Terminal?, context: Context) =
    terminal?.let { "$displayName, ${it.displayNameOrDefault(context)}" } ?: "$displayName"
