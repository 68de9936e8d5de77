package app.auth4

/**
 * The member's session: whether one is signed in, and ending it.
 */
interface SessionStore {

    fun isLoggedIn(): Boolean

    fun clear()

    fun logout() = clear()
}
