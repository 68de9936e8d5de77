package app.auth4

/**
 * Whether this device has been used by a member before (app.returninguser.ReturningUserPreferences).
 */
interface ReturningUserStore {

    fun isReturningUser(): Boolean

    fun markReturningUser()
}
