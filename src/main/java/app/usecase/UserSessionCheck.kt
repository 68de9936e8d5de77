/*
 * Reports the login state by querying SessionStore.isLoggedIn() on every property access.
 */
package app.usecase

import app.auth4.SessionStore
import javax.inject.Inject

class UserSessionCheck @Inject constructor(private val userRepository: SessionStore) {

  val isLoggedIn: Boolean
    get() = userRepository.isLoggedIn()
}
