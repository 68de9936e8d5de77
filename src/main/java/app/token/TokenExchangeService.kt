package app.token

import app.remote.ConfigRepository
import pn.u_2
import javax.inject.Inject

class TokenExchangeService @Inject constructor(
    private val tokenExchangeRepository: ConfigRepository
) {

    /**
     * cacheTtl is passed through unchanged. Caching is handled by ConfigRepository.fetchCached.
     */
    fun exchangeToken(currentToken: String, cacheTtl: Long): u_2<String> {
        return tokenExchangeRepository.fetchCached(currentToken, cacheTtl)
    }

    /**
     * scope may be null and is forwarded as is.
     */
    fun exchangeSubjectToken(
        clientId: String,
        clientSecret: String,
        subjectToken: String,
        scope: String?
    ): u_2<String> {
        return tokenExchangeRepository.fetchWithParams(
            clientId,
            clientSecret,
            subjectToken,
            scope
        )
    }
}
