/*
 * Decides whether an airport can be shown on the map by delegating to the lounge repository's
 * eligibility check.
 */
package app.airport

import app.inventory.Airport
import app.inventory.LoungeRepository
import javax.inject.Inject

class MapAccessibilityChecker @Inject constructor(
        private val mapAccessibilityProvider: LoungeRepository
) {

    fun isAccessibleOnMap(airport: Airport): Boolean {
        return mapAccessibilityProvider.isEligible(airport)
    }
}
