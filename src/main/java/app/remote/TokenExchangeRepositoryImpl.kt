/*
 * Thin adapter that forwards token requests to the token service unchanged. fetchCached does no
 * caching here and simply calls requestToken, while fetchWithParams passes the client credentials,
 * subject token and optional scope through.
 */
package app.remote

import api.service.TokenService
import io.reactivex.Single
import javax.inject.Inject

class TokenExchangeRepositoryImpl @Inject constructor(
    private val tokenExchangeService: TokenService
) : ConfigRepository {

    override fun fetchCached(currentToken: String, periodOfTime: Long): Single<String> {
        return tokenExchangeService.requestToken(currentToken, periodOfTime)
    }

    override fun fetchWithParams(
        clientId: String,
        clientSecret: String,
        subjectToken: String,
        scope: String?
    ): Single<String> {
        return tokenExchangeService.requestAuthToken(clientId, clientSecret, subjectToken, scope)
    }
}
