/*
 * Reports CyriVio as enabled only when the lounge services flag is on and the toggle is active.
 * The flag is checked first, so isActive is not read when the flag is off.
 */
package app.galdavan

import app.listener.LoungeServicesAvailability
import javax.inject.Inject

class CyriVioAvailability @Inject constructor(
    private val cyriVioRepository: ToggleListener,
    private val cyriVioFeatureFlags: LoungeServicesAvailability
) {

    fun isEnabled(): Boolean =
        cyriVioFeatureFlags.isLoungeServicesAvailable() && cyriVioRepository.isActive
}
