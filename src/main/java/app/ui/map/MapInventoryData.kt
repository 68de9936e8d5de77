/*
 * Pairs an optional airport with an optional location; either may be null.
 */
package app.ui.map

import app.inventory.Airport

data class MapInventoryData(
    val airport: Airport?,
    val location: String?,
)
