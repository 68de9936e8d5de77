package app.time

import app.clock2.now as utcNow

/**
 * The clock that entities take their default ids from: milliseconds since the epoch, read anew on
 * every call.
 */
object TimeProvider {
    fun now(): Long = utcNow().time
}
