/*
 * Groups an airport with its terminals and lounges; the derived values are recomputed on each
 * read.
 */
package app.notification

import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal

data class NotificationData(
    val airport: Airport,
    val terminals: List<Terminal>,
    val lounges: List<Lounge>,
    val isEnabled: Boolean
) {
    /**
     * Lounges whose ready2Order is null are left out here but still counted by loungeCount.
     */
    val availableLounges: List<Lounge>
        get() = lounges.filter { it.ready2Order != null }

    val loungeCount: Int
        get() = lounges.size

    val terminalCount: Int
        get() = terminals.size
}
