/*
 * Revokes the stored user token, completing at once when no profile is stored. Otherwise, for each
 * token that tokenInStorage emits, it clears the offer-token repository and then passes the access
 * token to KeyedActionUseCase. A failure of that last call is swallowed, so the Completable still
 * completes.
 */
package app.usecase

import app.auth4.UserTokenStorage
import app.profile4.AuthToken
import io.reactivex.Completable
import io.reactivex.CompletableSource
import storage.ProfileSecureStorage
import repository.ProductRepository
import javax.inject.Inject

class TokenRevocationUseCase @Inject constructor(
  private val profileSecureStorage: ProfileSecureStorage,
  private val tokenStorage: UserTokenStorage,
  private val offerTokenLocalDataSource: ProductRepository,
  private val revokeTokenService: KeyedActionUseCase
) {

  private val clearOfferTokens: Completable
    get() = Completable.fromAction { this.clearOfferTokenCache() }

  private fun clearOfferTokenCache() {
    offerTokenLocalDataSource.clear()
  }

  fun revokeTokens(): Completable {
    return if (profileSecureStorage.profile() == null) {
      Completable.complete()
    } else {
      tokenStorage.tokenInStorage().flatMapCompletable { this.revokeAndClear(it) }
    }
  }

  private fun revokeAndClear(authToken: AuthToken): CompletableSource {
    // concatArray runs the clear before the revoke call. An error from the clear would end the
    // chain, because only the revoke step has onErrorComplete.
    return Completable.concatArray(clearOfferTokens, revokeToken(authToken))
  }

  private fun revokeToken(authToken: AuthToken): Completable {
    return revokeTokenService.performKeyed(authToken.accessToken).onErrorComplete()
  }
}
