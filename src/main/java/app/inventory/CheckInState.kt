/*
 * Tracks a check-in window that starts at createdAt and lasts expiresInMillis, one day by default,
 * and reports whether it has expired and how many hours remain.
 */
package app.inventory

import java.util.Date
import java.util.concurrent.TimeUnit

class CheckInState(
	private val createdAt : Date = Date(),
	private val expiresInMillis: Long = ONE_DAY_MILLIS
) {
	companion object {
		private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
	}

	// Whole hours left; anything below one hour but not yet expired counts as one
	fun hoursRemaining(now: Date = Date()) : Long {
		// Example: a 24-hour window created at 0, with now at 22.5 hours, gives 1.5 hours, which
		// toHours truncates to 1.
		val milliseconds = createdAt.time + expiresInMillis - now.time;
		return if (milliseconds > TimeUnit.HOURS.toMillis(1)) {
			TimeUnit.MILLISECONDS.toHours(milliseconds)
		}
		else if (0 >= milliseconds) {
			0
		}
		else {
			1
		}
	}

	fun isExpiredAt(now: Date) : Boolean {
		// Expiry is inclusive: once exactly expiresInMillis has elapsed the state is expired,
		// matching hoursRemaining returning 0 at that instant.
		return now.time - createdAt.time >= expiresInMillis
	}

	fun isExpired() : Boolean {
		return isExpiredAt(Date())
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CheckInState) return false

		if (createdAt != other.createdAt) return false
		if (expiresInMillis != other.expiresInMillis) return false

		return true
	}

	override fun hashCode(): Int {
		var result = createdAt.hashCode()
		result = 31 * result + expiresInMillis.hashCode()
		return result
	}

	override fun toString(): String {
		return "CheckInState(createdAt=$createdAt, expiresInMillis=$expiresInMillis)"
	}


}
