/*
 * Deletes the saved user details and password when the returned Completable is subscribed. If the
 * first removal throws, the second does not run.
 */
package app.usecase

import store.ModelStore
import cache.PasswordStorage
import io.reactivex.Completable
import javax.inject.Inject

class ClearCredentialsUseCase @Inject constructor(
        private val usernameStorage: ModelStore,
        private val passwordStorage: PasswordStorage
) {
    fun clearCredentialsAsync(): Completable = Completable.fromCallable {
        usernameStorage.remove("KEY_USER_DETAILS")
        passwordStorage.remove("KEY_USER_PASSWORD")
    }
}
