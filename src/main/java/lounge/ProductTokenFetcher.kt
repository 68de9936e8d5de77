package lounge

import app.clock.TimestampSource
import javax.inject.Inject
import app.token.TokenExchangeService
import app.usecase.AccessTokenProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import app.profile4.AuthToken

/**
 * Reads a Long from the timestamp source, then fetches the user's access token, then hands both to
 * the token exchange service. The String that service returns is what the Single emits. The steps
 * run strictly in that order.
 */
class ProductTokenFetcher @Inject constructor(
    private val userTokenFetcher: AccessTokenProvider,
    private val bearerTokenExchanger: TokenExchangeService,
    private val productIdProvider: TimestampSource,
) {

    fun fetchProductId(): Single<String> = productIdProvider.getTimestamp()
        .flatMap(::exchangeForProduct)

    /**
     * The user token is requested only after the Long arrives. A failure at any stage errors the
     * resulting Single.
     */
    private fun exchangeForProduct(
        productId: Long
    ): SingleSource<String> =
        userTokenFetcher.token
            .flatMap { loginToken -> exchangeToken(productId, loginToken) }

    /**
     * Only the token's accessToken is forwarded to the exchange.
     */
    private fun exchangeToken(productId: Long, token: AuthToken): SingleSource<String> =
        bearerTokenExchanger.exchangeToken(token.accessToken, productId)
}
