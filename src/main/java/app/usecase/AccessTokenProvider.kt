/*
 * Wraps the stored user token in a Single, subscribing to the storage read on the io scheduler;
 * the read must emit exactly one token.
 */
package app.usecase

import app.auth4.UserTokenStorage
import scheduler.SchedulerExecutor
import app.profile4.AuthToken
import io.reactivex.Single
import javax.inject.Inject

class AccessTokenProvider @Inject internal constructor(
  private val tokenStorage: UserTokenStorage,
  private val schedulerExecutor: SchedulerExecutor
) {

  val token: Single<AuthToken>
    get() = Single.fromObservable(
        tokenStorage.tokenInStorage()
            .subscribeOn(schedulerExecutor.io)
    )
}
