/*
 * Thin wrapper over ConfigRepository for token exchange: one call passes the current token and
 * cache lifetime to fetchCached, the other forwards client credentials, subject token and optional
 * scope to fetchWithParams, returning the repository's Single unchanged.
 */
package app.token

import app.remote.ConfigRepository
import io.reactivex.Single
import javax.inject.Inject

class TokenExchangeService @Inject constructor(
    private val tokenExchangeRepository: ConfigRepository
) {

    fun exchangeToken(currentToken: String, cacheTtl: Long): Single<String> {
        return tokenExchangeRepository.fetchCached(currentToken, cacheTtl)
    }

    fun exchangeSubjectToken(
        clientId: String,
        clientSecret: String,
        subjectToken: String,
        scope: String?
    ): Single<String> {
        return tokenExchangeRepository.fetchWithParams(
            clientId,
            clientSecret,
            subjectToken,
            scope
        )
    }
}
