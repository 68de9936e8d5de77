package checkin

import app.inventory.CheckInState
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import storage.KeyValueStore

/**
 * Keeps the member's lounge check-ins, one a lounge code, by the time each was made.
 */
@Singleton
class CheckedInDataStore @Inject constructor(private val keyValueStore: KeyValueStore) {

    /** The stored check-in for [id], expired or not, or null when there is none. */
    fun get(id: String): CheckInState? {
        val createdAt = keyValueStore.getLong(key(id), NONE)
        return if (createdAt == NONE) null else CheckInState(Date(createdAt))
    }

    /** The stored check-in for [id]; a new one, made now, when none is stored. */
    fun fetch(id: String): CheckInState {
        get(id)?.let { return it }
        val createdAt = Date()
        keyValueStore.putLong(key(id), createdAt.time)
        return CheckInState(createdAt)
    }

    fun remove(id: String) {
        keyValueStore.remove(key(id))
    }

    private fun key(id: String) = KEY_PREFIX + id

    private companion object {
        const val KEY_PREFIX = "checked_in_"
        const val NONE = -1L
    }
}
