/*
 * Reads the takeout flag from the key-value store, false when never stored.
 */
package app.grab.airport

import storage.KeyValueStore
import javax.inject.Inject

class TakeoutEligibility @Inject constructor(
    private val keyValueStore: KeyValueStore
) {
    fun isTakeoutEnabled(): Boolean = keyValueStore.getBoolean("TAKEOUT_KEY", false)
}
