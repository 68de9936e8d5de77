/*
 * Broadcasts logout requests on one process-wide stream. logout wraps the cause in a new
 * LogoutEvent and pushes it to a BehaviorSubject, so current subscribers get it and later
 * subscribers first receive the latest event. Each event carries a thread-safe consumed flag that
 * handlers can set and read.
 */
package app.auth4

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

internal object LogoutEventBus {

    /**
     * BehaviorSubject keeps the last event and replays it to late subscribers, so handlers should
     * check and set isConsumed to avoid acting on the same logout twice.
     */
    private val subject = BehaviorSubject.create<LogoutEvent>()

    val events: Observable<LogoutEvent>
        get() = subject

    fun logout(logoutCause: LogoutCause) {
        subject.onNext(LogoutEvent(logoutCause))
    }

    internal class LogoutEvent(
        val logoutCause: LogoutCause
    ) {
        private val consumed: AtomicBoolean = AtomicBoolean(false)
        private val createdAt: Long = System.currentTimeMillis()

        var isConsumed: Boolean
            get() = consumed.get()
            set(value) {
                consumed.set(value)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LogoutEvent

            if (logoutCause != other.logoutCause) return false
            if (consumed != other.consumed) return false
            if (createdAt != other.createdAt) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logoutCause.hashCode()
            result = 31 * result + consumed.hashCode()
            result = 31 * result + createdAt.hashCode()
            return result
        }

        override fun toString(): String {
            return "Event(logoutCause=$logoutCause, consumed=$consumed, createdAt=$createdAt)"
        }
    }

    enum class LogoutCause {
        TOKEN_EXPIRY,
        GENERIC
    }
}
