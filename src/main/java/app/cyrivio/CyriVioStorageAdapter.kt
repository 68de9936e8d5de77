/*
 * Passes both ToggleListener calls straight through to an injected StateListener, so one stored
 * flag can be used through either interface.
 */
package app.cyrivio

import app.galdavan.StateListener
import app.galdavan.ToggleListener
import javax.inject.Inject

class CyriVioStorageAdapter @Inject constructor(private val cyriVioStorage: StateListener) : ToggleListener {

    override fun isActive(): Boolean = cyriVioStorage.isActive()

    override fun deactivate() {
        cyriVioStorage.deactivate()
    }
}
