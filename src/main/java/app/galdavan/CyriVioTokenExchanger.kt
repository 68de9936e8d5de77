/*
 * Builds CyriVio requirements from the current user token. It exchanges the token's access token
 * through the token exchange service, then pairs the new token with the old token's consumer
 * number and the app session id. Nothing runs until the returned Single is subscribed, and an
 * error from either step fails it.
 */
package app.galdavan

import app.auth6.AppGlobalVariables
import beyondloungemodel.CyriVioRequirements
import io.reactivex.Single
import app.profile4.AuthToken
import app.token.TokenExchangeService
import app.usecase.AccessTokenProvider
import javax.inject.Inject

class CyriVioTokenExchanger @Inject constructor(
    private val fetchUserToken: AccessTokenProvider,
    private val exchangeBearerToken: TokenExchangeService,
    private val appGlobalVariables: AppGlobalVariables
) {
    fun fetchCyriVioToken(): Single<CyriVioRequirements> {
        return fetchUserToken.token
            .flatMap { currentToken: AuthToken ->
                exchangeBearerToken.exchangeSubjectToken(
                    "cyriVio",
                    "YOUR_CLIENT_SECRET",
                    currentToken.accessToken,
                    "profile entitlement"
                ).zipWith(Single.just(currentToken)) { newToken: String, oldToken: AuthToken ->
                    CyriVioRequirements(
                        cyriVioToken = newToken,
                        consumerNumber = oldToken.consumerNumber,
                        sessionId = appGlobalVariables.sessionId
                    )
                }
            }
    }

    companion object
}
