package app.auth4

import javax.inject.Inject

class UserSessionStore @Inject constructor(
    private val userStorage: ReturningUserStore
) : SessionStore {

    /**
     * This class holds no state of its own and delegates both calls to ReturningUserStore.
     */
    override fun isLoggedIn() = userStorage.isLoggedIn()

    override fun clear() = userStorage.clear()
}
