/*
 * Forwards logout straight to SessionStore.logout() and does nothing else.
 */
package app.usecase

import app.auth4.SessionStore
import javax.inject.Inject

class UserLogoutUseCase @Inject constructor(private val userRepository: SessionStore) {

  fun logout() {
    userRepository.logout()
  }
}
