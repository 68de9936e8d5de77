/*
 * Refreshing CyriVio means calling deactivate on the shared ToggleListener.
 */
package app.galdavan

import javax.inject.Inject

class CyriVioRefresher @Inject constructor(
    private val cyriVioRepository: ToggleListener
) {
    fun refresh() {
        cyriVioRepository.deactivate()
    }
}
