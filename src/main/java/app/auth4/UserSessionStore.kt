package app.auth4

import javax.inject.Inject
import storage.ProfileSecureStorage

class UserSessionStore @Inject constructor(
    private val userStorage: ProfileSecureStorage
) : SessionStore {

    /**
     * This class holds no state of its own and delegates both calls to ProfileSecureStorage.
     */
    override fun isLoggedIn() = userStorage.isLoggedIn()

    override fun clear() = userStorage.clear()
}
